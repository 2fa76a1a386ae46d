/*
 * Stands between the activity-list presenter and a real view: each View method packs its arguments
 * into a small holder and passes it to its own Gate with perform, instead of calling a view.
 * sendData opens all eight gates with actions that unpack the holder and call the same method on
 * the decorated view. stopData closes them all again. Calls reach a real view only through actions
 * installed by sendData; what a gate does with a call made while it is closed is decided by Gate.
 */
package com.dorrora.android.ui.screens.activity.list;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.mvp.GatedView;

import java.util.List;

/**
 * Implements the presenter's View itself, so the presenter can be given this object in place of a
 * fragment; the type parameter is the view interface that sendData receives.
 */
public class GatedActivityListView extends GatedView<ActivityListPresenter.View> implements ActivityListPresenter.View {
    private final Gate<ShowActivities> showActivities = new Gate<>();
    private final Gate<ShowLoading> showLoading = new Gate<>();
    /**
     * Gates for methods without arguments carry Void and are performed with null; their actions
     * ignore the input.
     */
    private final Gate<Void> showNoActivitiesFound = new Gate<>();
    private final Gate<Void> noMoreActivities = new Gate<>();
    private final Gate<Void> clearAllActivities = new Gate<>();
    private final Gate<Void> clearMessageText = new Gate<>();
    private final Gate<DoLoadActivityDetails> doLoadActivityDetails = new Gate<>();
    private final Gate<SetMessage> setMessage = new Gate<>();

    @Override
    public void showActivities(List<Message> messages) {
        showActivities.perform(new ShowActivities(messages));
    }

    @Override
    public void showLoading(boolean loading) {
        showLoading.perform(new ShowLoading(loading));
    }

    @Override
    public void showNoActivitiesFound() {
        showNoActivitiesFound.perform(null);
    }

    @Override
    public void noMoreActivities() {
        noMoreActivities.perform(null);
    }

    @Override
    public void clearAllActivities() {
        clearAllActivities.perform(null);
    }

    @Override
    public void clearMessageText() {
        clearMessageText.perform(null);
    }

    @Override
    public void doLoadActivityDetails(Message message) {
        doLoadActivityDetails.perform(new DoLoadActivityDetails(message));
    }

    @Override
    public void setMessage(String message) {
        setMessage.perform(new SetMessage(message));
    }

    /**
     * Each action unpacks the holder built by the matching View method and calls that same method
     * on decorated. A new View method needs all three: a perform call above, an open here and a
     * close in stopData.
     */
    @Override
    public void sendData(final ActivityListPresenter.View decorated) {
        showActivities.open(new Gate.Action<ShowActivities>() {
            @Override
            public void call(ShowActivities input) {
                decorated.showActivities(input.messages());
            }
        });
        showLoading.open(new Gate.Action<ShowLoading>() {
            @Override
            public void call(ShowLoading input) {
                decorated.showLoading(input.loading());
            }
        });
        showNoActivitiesFound.open(new Gate.Action<Void>() {
            @Override
            public void call(Void input) {
                decorated.showNoActivitiesFound();
            }
        });
        noMoreActivities.open(new Gate.Action<Void>() {
            @Override
            public void call(Void input) {
                decorated.noMoreActivities();
            }
        });
        clearAllActivities.open(new Gate.Action<Void>() {
            @Override
            public void call(Void input) {
                decorated.clearAllActivities();
            }
        });
        clearMessageText.open(new Gate.Action<Void>() {
            @Override
            public void call(Void input) {
                decorated.clearMessageText();
            }
        });
        doLoadActivityDetails.open(new Gate.Action<DoLoadActivityDetails>() {
            @Override
            public void call(DoLoadActivityDetails input) {
                decorated.doLoadActivityDetails(input.message());
            }
        });
        setMessage.open(new Gate.Action<SetMessage>() {
            @Override
            public void call(SetMessage input) {
                decorated.setMessage(input.message());
            }
        });
    }

    /**
     * Closes the same eight gates that sendData opens, one each.
     */
    @Override
    public void stopData() {
        showActivities.close();
        showLoading.close();
        showNoActivitiesFound.close();
        noMoreActivities.close();
        clearAllActivities.close();
        clearMessageText.close();
        doLoadActivityDetails.close();
        setMessage.close();
    }

    /**
     * Holders keep the argument reference as given and the message list is not copied, so the
     * decorated view receives the presenter's own list object.
     */
    private static final class ShowActivities {
        private final List<Message> messages;

        ShowActivities(List<Message> messages) {
            this.messages = messages;
        }

        List<Message> messages() {
            return messages;
        }
    }

    private static final class ShowLoading {
        private final boolean loading;

        ShowLoading(boolean loading) {
            this.loading = loading;
        }

        boolean loading() {
            return loading;
        }
    }

    private static final class DoLoadActivityDetails {
        private final Message message;

        DoLoadActivityDetails(Message message) {
            this.message = message;
        }

        Message message() {
            return message;
        }
    }

    private static final class SetMessage {
        private final String message;

        SetMessage(String message) {
            this.message = message;
        }

        String message() {
            return message;
        }
    }
}
