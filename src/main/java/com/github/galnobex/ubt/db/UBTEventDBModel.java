/*
 * greenDAO entity for one stored tracking event: the event is kept as a JSON string in eventAttr,
 * and eventModel holds its parsed form in memory only.
 */
package com.github.galnobex.ubt.db;

import com.github.galnobex.net.domain.base.BaseEntity;
import com.github.galnobex.ubt.model.UBTEntity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class UBTEventDBModel extends BaseEntity {
    /**
     * Null until the row is inserted, when the database assigns it.
     */
    @Id
    private Long id;
    private String eventAttr;
    /**
     * Not persisted; filled by UBTEventDBManager.queryEvents.
     */
    @Transient
    private UBTEntity eventModel;

    public UBTEventDBModel(Long id, String eventAttr) {
        this.id = id;
        this.eventAttr = eventAttr;
    }

    public UBTEventDBModel() {
    }

    public Long getId() {
        return id;
    }

    public String getEventAttr() {
        return eventAttr;
    }

    public void setEventAttr(String eventAttr) {
        this.eventAttr = eventAttr;
    }

    public UBTEntity getEventModel() {
        return eventModel;
    }

    public void setEventModel(UBTEntity eventModel) {
        this.eventModel = eventModel;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
