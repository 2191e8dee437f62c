/*
 * Gives ORMLite a DAO for Message rows with Integer ids, built from the supplied connection source
 * and table config; all behaviour comes from BaseDaoImpl.
 */
package com.norleria.butler.butler.msg.manager;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.norleria.butler.butler.msg.bean.Message;

import java.sql.SQLException;

public class ChatMessageDaoImpl extends BaseDaoImpl<Message, Integer> {

    public ChatMessageDaoImpl(ConnectionSource connectionSource,
                              DatabaseTableConfig<Message> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }
}
