/*
 * Holds a reply with apistatus and a result that carries body and sign strings; the toString of
 * each type lists its fields.
 */
package com.norleria.butler.butler.mine.wallet.bean;

public class WalletAcquirerBean {

    public ResultBean result;
    public int apistatus;

    @Override public String toString() {
        return "WalletAcquirerBean{" +
                "result=[" + result +
                "], apistatus=["+ apistatus +
                "}";
    }

    public static class ResultBean {

        public String body;
        public String sign;

        @Override public String toString() {
            return "ConfigResultBean{" +
                    "body='" + body + '\'' +
                    ", sign='" + sign + '\'' +
                    '}';
        }
    }
}
