package com.evdetra.sdk.model;

import com.evdetra.sdk.base.BaseModel;

import java.util.List;

/** 已绑定的银行卡 */
public class ResultCard extends BaseModel {
    private List<Card> cards;

    public List<Card> getCards() {
        return cards;
    }
}
