/*
 * Decorates a ScriptListPresenter.View so calls can be accepted before a real view is connected
 * and routed to it afterwards. Each view method wraps its arguments in a small holder, or passes
 * null when there are none, and hands it to the Gate for that method. sendData opens every gate
 * with an action that unpacks the holder and calls the same method on the decorated view, and
 * stopData closes all twelve gates again. How a closed gate treats perform calls is up to Gate, so
 * callers pair sendData and stopData around the life of the decorated view.
 */
package com.dorrora.android.ui.screens.scripts.list;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.mvp.GatedView;

import java.util.List;

public class GatedScriptListView extends GatedView<ScriptListPresenter.View> implements ScriptListPresenter.View {
  /**
   * There is one gate per view method; the type argument is the holder passed through it, and Void
   * gates carry only the null their method passes.
   */
  private final Gate<ShowScripts> showScripts = new Gate<>();

  private final Gate<Void> noMoreScripts = new Gate<>();

  private final Gate<Void> clearAllScripts = new Gate<>();

  private final Gate<ShowLoading> showLoading = new Gate<>();

  private final Gate<Void> savedItemsSelected = new Gate<>();

  private final Gate<Void> sharedItemsSelected = new Gate<>();

  private final Gate<Void> starredItemsSelected = new Gate<>();

  private final Gate<Void> showNoScriptsFound = new Gate<>();

  private final Gate<Void> clearMessageText = new Gate<>();

  private final Gate<ShowScriptDetails> showScriptDetails = new Gate<>();

  private final Gate<Void> createScript = new Gate<>();

  private final Gate<EditScript> editScript = new Gate<>();

  @Override
  public void showScripts(List<Script> scripts, boolean isScriptApproval) {
    // Both arguments go into one holder, so the decorated view gets the list and the approval flag
    // from the same call.
    showScripts.perform(new ShowScripts(scripts, isScriptApproval));
  }

  @Override
  public void noMoreScripts() {
    // Calls without parameters pass null as the Void payload, and the matching action in sendData
    // ignores it.
    noMoreScripts.perform(null);
  }

  @Override
  public void clearAllScripts() {
    clearAllScripts.perform(null);
  }

  @Override
  public void showLoading(boolean loading) {
    showLoading.perform(new ShowLoading(loading));
  }

  @Override
  public void savedItemsSelected() {
    savedItemsSelected.perform(null);
  }

  @Override
  public void sharedItemsSelected() {
    sharedItemsSelected.perform(null);
  }

  @Override
  public void starredItemsSelected() {
    starredItemsSelected.perform(null);
  }

  @Override
  public void showNoScriptsFound() {
    showNoScriptsFound.perform(null);
  }

  @Override
  public void clearMessageText() {
    clearMessageText.perform(null);
  }

  @Override
  public void showScriptDetails(Script script) {
    showScriptDetails.perform(new ShowScriptDetails(script));
  }

  @Override
  public void createScript() {
    createScript.perform(null);
  }

  @Override
  public void editScript(Script script) {
    editScript.perform(new EditScript(script));
  }

  @Override
  public void sendData(final ScriptListPresenter.View decorated) {
    // Each action unpacks only the holder its own method built. Adding a view method means adding
    // a gate field, a perform call above, an open here and a close in stopData.
    showScripts.open(new Gate.Action<ShowScripts>() {
      @Override
      public void call(ShowScripts action) {
        decorated.showScripts(action.scripts(), action.isScriptApproval());
      }
    });
    noMoreScripts.open(new Gate.Action<Void>() {
      @Override
      public void call(Void action) {
        decorated.noMoreScripts();
      }
    });
    clearAllScripts.open(new Gate.Action<Void>() {
      @Override
      public void call(Void action) {
        decorated.clearAllScripts();
      }
    });
    showLoading.open(new Gate.Action<ShowLoading>() {
      @Override
      public void call(ShowLoading action) {
        decorated.showLoading(action.loading());
      }
    });
    savedItemsSelected.open(new Gate.Action<Void>() {
      @Override
      public void call(Void action) {
        decorated.savedItemsSelected();
      }
    });
    sharedItemsSelected.open(new Gate.Action<Void>() {
      @Override
      public void call(Void action) {
        decorated.sharedItemsSelected();
      }
    });
    starredItemsSelected.open(new Gate.Action<Void>() {
      @Override
      public void call(Void action) {
        decorated.starredItemsSelected();
      }
    });
    showNoScriptsFound.open(new Gate.Action<Void>() {
      @Override
      public void call(Void action) {
        decorated.showNoScriptsFound();
      }
    });
    clearMessageText.open(new Gate.Action<Void>() {
      @Override
      public void call(Void action) {
        decorated.clearMessageText();
      }
    });
    showScriptDetails.open(new Gate.Action<ShowScriptDetails>() {
      @Override
      public void call(ShowScriptDetails action) {
        decorated.showScriptDetails(action.script());
      }
    });
    createScript.open(new Gate.Action<Void>() {
      @Override
      public void call(Void action) {
        decorated.createScript();
      }
    });
    editScript.open(new Gate.Action<EditScript>() {
      @Override
      public void call(EditScript action) {
        decorated.editScript(action.script());
      }
    });
  }

  @Override
  public void stopData() {
    // This mirrors sendData gate for gate, so keep the two lists in step when a method is added or
    // removed.
    showScripts.close();
    noMoreScripts.close();
    clearAllScripts.close();
    showLoading.close();
    savedItemsSelected.close();
    sharedItemsSelected.close();
    starredItemsSelected.close();
    showNoScriptsFound.close();
    clearMessageText.close();
    showScriptDetails.close();
    createScript.close();
    editScript.close();
  }

  /**
   * Holds the showScripts arguments; the list reference is stored as given, so later changes to
   * that list are visible through it.
   */
  private static final class ShowScripts {
    private final List<Script> scripts;

    private final boolean isScriptApproval;

    ShowScripts(List<Script> scripts, boolean isScriptApproval) {
      this.scripts = scripts;
      this.isScriptApproval = isScriptApproval;
    }

    List<Script> scripts() {
      return this.scripts;
    }

    boolean isScriptApproval() {
      return this.isScriptApproval;
    }
  }

  /**
   * Holds the single flag from showLoading.
   */
  private static final class ShowLoading {
    private final boolean loading;

    ShowLoading(boolean loading) {
      this.loading = loading;
    }

    boolean loading() {
      return this.loading;
    }
  }

  /**
   * ShowScriptDetails and EditScript hold the same single Script, but they are separate types,
   * each used only by its own gate.
   */
  private static final class ShowScriptDetails {
    private final Script script;

    ShowScriptDetails(Script script) {
      this.script = script;
    }

    Script script() {
      return this.script;
    }
  }

  private static final class EditScript {
    private final Script script;

    EditScript(Script script) {
      this.script = script;
    }

    Script script() {
      return this.script;
    }
  }
}
