/*
 * Plain holder for one page of scripts; each getter returns exactly the list or Meta last passed
 * to its setter, and null when that setter was never called.
 */
package com.dorrora.android.api.path.scripts;

import com.dorrora.android.api.model.Meta;

import java.util.List;

/**
 * One page of scripts with its paging meta.
 */
public class Scripts {

    private List<Script> scripts;
    private Meta meta;

    public void setScripts(List<Script> scripts) {
        this.scripts = scripts;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<Script> getScripts() {
        return scripts;
    }

    public Meta getMeta() {
        return meta;
    }
}
