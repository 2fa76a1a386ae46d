/*
 * Decorates MessageApi so that each of its eleven requests passes unchanged to the wrapped api and
 * is then scheduled. subscribeOn moves the call onto the worker scheduler, and observeOn hands its
 * result or error to the notifications scheduler. Keeping both operators on every method gives all
 * requests the same threading. The api and both schedulers come from BaseBackgroundable.
 */
package com.dorrora.android.api.path.messages;

import com.dorrora.android.annotation.internal.backgroundable.BaseBackgroundable;

import io.reactivex.Single;

import retrofit2.Response;

public class BackgroundableMessageApi extends BaseBackgroundable<MessageApi> implements MessageApi {
    @Override
    public Single<Messages> getMessages(int page, String query) {
        return api.getMessages(page, query).subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<Messages> getLinks(int page, String videoId,String sort) {
        return api.getLinks(page, videoId, sort).subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<Messages> getEmails(int page, String query, String scope, String sort) {
        return api.getEmails(page, query, scope, sort).subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<Message> getMessageLinks() {
        return api.getMessageLinks().subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<MessageContainer> createLinkMessage(LinkInputContainer inputContainer) {
        // The request body is the LinkInputContainer, which nests a LinkInput under link.
        return api.createLinkMessage(inputContainer).subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<MessageDetail> getMessageDetails(String hashId) {
        return api.getMessageDetails(hashId).subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<RecipientLists> getRecipientLists(String videoId) {
        return api.getRecipientLists(videoId).subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<MessageDetail> getLinkDetails(String hashId) {
        return api.getLinkDetails(hashId).subscribeOn(worker).observeOn(notifications);
    }

    /**
     * Delete and update return the raw Retrofit Response with a Void body, so callers read the
     * HTTP status instead of a parsed object.
     */
    @Override
    public Single<Response<Void>> deleteMessage(String messageId) {
        return api.deleteMessage(messageId).subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<Object> createEmailMessage(MessageInputContainer containerInput) {
        return api.createEmailMessage(containerInput).subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<Response<Void>> updateMessage(String messageId, Message message) {
        return api.updateMessage(messageId, message).subscribeOn(worker).observeOn(notifications);
    }
}
