package com.dorrora.android.api.path.notifications;

import com.dorrora.android.api.model.Meta;

import java.util.List;

/**
 * One page of notifications. Nothing reads the entries, so they stay untyped JSON values.
 */
public class Notifications {

    private List<Object> notifications;
    private Meta meta;

    public void setNotifications(List<Object> notifications) {
        this.notifications = notifications;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<Object> getNotifications() {
        return notifications;
    }

    public Meta getMeta() {
        return meta;
    }
}
