package com.dorrora.android.api.path.post;

/**
 * The user who left a like: the same fields as a post's author.
 */
public class LikeUser extends PostUser {
}
