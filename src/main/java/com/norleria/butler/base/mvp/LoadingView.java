package com.norleria.butler.base.mvp;

/**
 * The name some pages give to {@link PresenterView}.
 */
public interface LoadingView<P> extends PresenterView<P> {
}
