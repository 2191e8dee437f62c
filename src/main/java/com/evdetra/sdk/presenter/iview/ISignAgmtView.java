/*
 * Empty view interface that declares no methods for implementers to provide.
 */
package com.evdetra.sdk.presenter.iview;

public interface ISignAgmtView {
}
