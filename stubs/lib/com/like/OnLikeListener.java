/*
 * A small stand-in written for this project, replacing OnLikeListener of the LikeButton library.
 */
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
