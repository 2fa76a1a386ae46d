/*
 * Nests a CreatePost under the JSON key post, the body that createPost sends.
 */
package com.dorrora.android.api.path.post;

public class CreatePostContainer {

    private CreatePost post;

    public void setPost(CreatePost post) {
        this.post = post;
    }

    public CreatePost getPost() {
        return post;
    }

}
