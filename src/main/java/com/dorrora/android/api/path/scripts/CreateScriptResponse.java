/*
 * Holds the script object that createScript and updateScriptNew return, as Jackson maps it.
 */
package com.dorrora.android.api.path.scripts;

public class CreateScriptResponse {

    private Script script;

    public void setScript(Script script) {
        this.script = script;
    }

    public Script getScript() {
        return script;
    }
}
