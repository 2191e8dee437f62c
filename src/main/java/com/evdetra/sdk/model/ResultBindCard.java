package com.evdetra.sdk.model;

import com.evdetra.sdk.base.BaseModel;

public class ResultBindCard extends BaseModel {
    private int cardId;

    public int getCardId() {
        return cardId;
    }
}
