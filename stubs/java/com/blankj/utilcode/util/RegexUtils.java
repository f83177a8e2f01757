// Stand-in for blankj AndroidUtilCode's RegexUtils (com.blankj:utilcode 1.x): mainland mobile number checks.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {

    /** 1 followed by 10 digits. */
    public static final String REGEX_MOBILE_SIMPLE = "^[1]\\d{10}$";
    /** Numbers in the operators' allotted prefixes. */
    public static final String REGEX_MOBILE_EXACT =
            "^((13[0-9])|(14[5,7,9])|(15[^4])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$";

    private RegexUtils() {
    }

    public static boolean isMobileSimple(CharSequence input) {
        return isMatch(REGEX_MOBILE_SIMPLE, input);
    }

    public static boolean isMobileExact(CharSequence input) {
        return isMatch(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
