package com.dorrora.android.mvp;

/**
 * Marker interface for MVP views that are attached to a Presenter.
 */
public interface PresenterView {
}
