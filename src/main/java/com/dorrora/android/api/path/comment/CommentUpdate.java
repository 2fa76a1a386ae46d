package com.dorrora.android.api.path.comment;

/**
 * Body of the post and update calls, and response of the post call: the comment under "comment".
 */
public class CommentUpdate {

    private Comment comment;

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public Comment getComment() {
        return comment;
    }

}
