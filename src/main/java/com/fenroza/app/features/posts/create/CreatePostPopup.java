/*
 * Declares an empty abstract type that CreatePostPopup_ViewBinding targets.
 */
package com.fenroza.app.features.posts.create;

public abstract class CreatePostPopup {
}
