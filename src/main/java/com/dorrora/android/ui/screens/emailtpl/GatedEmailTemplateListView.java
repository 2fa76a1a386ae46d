/*
 * Stands between the presenter and a real list view that may come and go. Each View method becomes
 * a perform call on its own Gate, wrapping any arguments in a small parameter object. sendData
 * attaches a decorated view by opening every gate with an action that unwraps the parameter and
 * calls the same method on it, and stopData closes all six gates again. Adding a View method means
 * a new gate, a perform here, an open in sendData and a close in stopData.
 */
package com.dorrora.android.ui.screens.emailtpl;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.email.EmailTemplate;
import com.dorrora.android.mvp.GatedView;

import java.util.List;

public class GatedEmailTemplateListView extends GatedView<EmailTemplateListPresenter.View> implements EmailTemplateListPresenter.View {

    /**
     * One gate per View method; gates typed Void carry null because their methods take no
     * arguments.
     */
    private final Gate<Void> clearTemplates = new Gate<>();
    private final Gate<Void> showNoTemplatesFound = new Gate<>();
    private final Gate<ShowTemplates> showTemplates = new Gate<>();
    private final Gate<Void> noMoreTemplates = new Gate<>();
    private final Gate<ShowLoading> showLoading = new Gate<>();
    private final Gate<Void> clearMessageText = new Gate<>();

    @Override
    public void clearTemplates() {
        clearTemplates.perform(null);
    }

    @Override
    public void showNoTemplatesFound() {
        showNoTemplatesFound.perform(null);
    }

    @Override
    public void showTemplates(final List<EmailTemplate> templates) {
        // The list is wrapped because a gate carries a single typed parameter; the wrapper holds
        // the same list reference.
        showTemplates.perform(new ShowTemplates(templates));
    }

    @Override
    public void noMoreTemplates() {
        noMoreTemplates.perform(null);
    }

    @Override
    public void showLoading(final boolean show) {
        showLoading.perform(new ShowLoading(show));
    }

    @Override
    public void clearMessageText() {
        clearMessageText.perform(null);
    }

    /**
     * Each action forwards to the decorated view given here, so calls passed through after this
     * point reach that instance.
     */
    @Override
    public void sendData(final EmailTemplateListPresenter.View decorated) {

        clearTemplates.open(new Gate.Action<Void>() {
            @Override
            public void call(Void parameter) {
                decorated.clearTemplates();
            }
        });
        showNoTemplatesFound.open(new Gate.Action<Void>() {
            @Override
            public void call(Void parameter) {
                decorated.showNoTemplatesFound();
            }
        });
        showTemplates.open(new Gate.Action<ShowTemplates>() {
            @Override
            public void call(final ShowTemplates parameter) {
                decorated.showTemplates(parameter.templates());
            }
        });
        noMoreTemplates.open(new Gate.Action<Void>() {
            @Override
            public void call(Void parameter) {
                decorated.noMoreTemplates();
            }
        });
        showLoading.open(new Gate.Action<ShowLoading>() {
            @Override
            public void call(ShowLoading parameter) {
                decorated.showLoading(parameter.isShow());
            }
        });
        clearMessageText.open(new Gate.Action<Void>() {
            @Override
            public void call(Void parameter) {
                decorated.clearMessageText();
            }
        });
    }

    @Override
    public void stopData() {
        clearTemplates.close();
        showNoTemplatesFound.close();
        showTemplates.close();
        noMoreTemplates.close();
        showLoading.close();
        clearMessageText.close();
    }

    /**
     * Carries the templates list through the gate, storing the reference it was given.
     */
    private static final class ShowTemplates{

        private final List<EmailTemplate> templates;

        ShowTemplates(final List<EmailTemplate> templates) {
            this.templates = templates;
        }

        List<EmailTemplate> templates() {
            return templates;
        }
    }

    /**
     * Carries showLoading's flag through the gate as one parameter object.
     */
    private static final class ShowLoading{

        private final boolean isShow;

        ShowLoading(final boolean isShow) {
            this.isShow = isShow;
        }

        boolean isShow() {
            return isShow;
        }
    }
}
