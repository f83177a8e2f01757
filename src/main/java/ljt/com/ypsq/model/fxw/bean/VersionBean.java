/*
 * Carries update info as three strings through plain accessors: a replace flag, a version name and
 * a download address.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {
  /**
   * Compared as text, so a caller tests for "1" or "2"; any other value, or null, matches neither.
   */
  private String isreplace;//1替代 2提示
  private String versionName;//	版本号	string/
  private String downloadurl;//下载地址

    public String getDownloadurl() {
        return downloadurl;
    }

    public String getIsreplace() {
        return isreplace;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public void setIsreplace(String isreplace) {
        this.isreplace = isreplace;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }


}
