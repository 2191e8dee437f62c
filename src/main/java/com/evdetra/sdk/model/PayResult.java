package com.evdetra.sdk.model;

/**
 * 第三方支付的同步返回
 */
public class PayResult {

    /**
     * 支付宝同步返回，形如 resultStatus={9000};memo={...};result={...}
     */
    public static class AlipayResult {
        private String resultStatus;
        private String memo;
        private String result;

        public AlipayResult(String raw) {
            if (raw == null) {
                return;
            }
            for (String part : raw.split(";")) {
                int open = part.indexOf("={");
                if (open < 0 || !part.endsWith("}")) {
                    continue;
                }
                String key = part.substring(0, open);
                String value = part.substring(open + 2, part.length() - 1);
                if ("resultStatus".equals(key)) {
                    resultStatus = value;
                } else if ("memo".equals(key)) {
                    memo = value;
                } else if ("result".equals(key)) {
                    result = value;
                }
            }
        }

        public String getResultStatus() {
            return resultStatus;
        }

        public String getMemo() {
            return memo;
        }

        public String getResult() {
            return result;
        }
    }
}
