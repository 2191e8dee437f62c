package com.norleria.butler.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norleria.butler.butler.mine.setting.bean.MessageBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_BEAN": the system messages of each butler.
 */
public class MessageBeanDao extends AbstractDao<MessageBean, Long> {

    public static final String TABLENAME = "MESSAGE_BEAN";

    /**
     * Properties of entity MessageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property butlerIdProperty = new Property(1, String.class, "butlerId", false, "BUTLER_ID");
        public final static Property extendMsgProperty = new Property(2, String.class, "extendMsg", false, "EXTEND_MSG");
        public final static Property fromuidProperty = new Property(3, String.class, "fromuid", false, "FROMUID");
        public final static Property contentProperty = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property timeProperty = new Property(5, long.class, "time", false, "TIME");
    }

    public MessageBeanDao(DaoConfig config) {
        super(config);
    }

    public MessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BUTLER_ID\" TEXT," + // 1: butlerId
                "\"EXTEND_MSG\" TEXT," + // 2: extendMsg
                "\"FROMUID\" TEXT," + // 3: fromuid
                "\"CONTENT\" TEXT," + // 4: content
                "\"TIME\" INTEGER NOT NULL );"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String butlerId = entity.getButlerId();
        if (butlerId != null) {
            stmt.bindString(2, butlerId);
        }
        String extendMsg = entity.getExtendMsg();
        if (extendMsg != null) {
            stmt.bindString(3, extendMsg);
        }
        String fromuid = entity.getFromuid();
        if (fromuid != null) {
            stmt.bindString(4, fromuid);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String butlerId = entity.getButlerId();
        if (butlerId != null) {
            stmt.bindString(2, butlerId);
        }
        String extendMsg = entity.getExtendMsg();
        if (extendMsg != null) {
            stmt.bindString(3, extendMsg);
        }
        String fromuid = entity.getFromuid();
        if (fromuid != null) {
            stmt.bindString(4, fromuid);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MessageBean readEntity(Cursor cursor, int offset) {
        MessageBean entity = new MessageBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // butlerId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // extendMsg
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fromuid
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
                cursor.getLong(offset + 5) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setButlerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExtendMsg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFromuid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(MessageBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
