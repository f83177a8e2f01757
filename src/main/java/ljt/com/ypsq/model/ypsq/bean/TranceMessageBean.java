/*
 * Gson-mapped bean for a reply that carries a top-level Success flag; BasePresenter3.onSuccess
 * fills it from the whole reply string only when Success is true. Field names start with capitals
 * so they match the reply's keys exactly, which is how Gson maps them by default. Traces holds the
 * list of entries, each read into a ListData.
 */
package ljt.com.ypsq.model.ypsq.bean;

import java.io.Serializable;
import java.util.List;

public class TranceMessageBean implements Serializable {
        private String EBusinessID;
        private String ShipperCode;
        private String LogisticCode;
        /**
         * Primitive boolean, so a reply without the key reads as false; it is reached through
         * isSuccess and setSuccess below.
         */
        private boolean Success;
        private String State;
        private String Reason;
        /**
         * Null when the reply has no Traces key, so callers must check before iterating.
         */
        private List<ListData> Traces;

        public void setEBusinessID(String EBusinessID) {
            this.EBusinessID = EBusinessID;
        }

        public void setShipperCode(String ShipperCode) {
            this.ShipperCode = ShipperCode;
        }

        public void setLogisticCode(String LogisticCode) {
            this.LogisticCode = LogisticCode;
        }

        public void setState(String State) {
            this.State = State;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public void setTraces(List<ListData> Traces) {
            this.Traces = Traces;
        }

        public String getEBusinessID() {
            return EBusinessID;
        }

        public String getShipperCode() {
            return ShipperCode;
        }

        public String getLogisticCode() {
            return LogisticCode;
        }

        public String getState() {
            return State;
        }

        public String getReason() {
            return Reason;
        }

        public List<ListData> getTraces() {
            return Traces;
        }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }
}
