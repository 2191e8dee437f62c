package com.evdetra.sdk.model;

import com.evdetra.sdk.base.BaseModel;

public class ResultQueryMemberId extends BaseModel {
    private Member member;

    public Member getMember() {
        return member;
    }

    public static class Member {
        private String certName;
        private String mobile;

        public String getCertName() {
            return certName;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
