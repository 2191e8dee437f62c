/*
 * Binder interface for a single response call that hands a Bundle back to a registered client. The
 * Stub runs on the receiving side and decodes the call in onTransact. The proxy sends it as a
 * one-way transaction, so the sender does not wait and receives no reply.
 */
package com.dalmelia.push.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ISocketServiceCallback extends IInterface {
	void response(Bundle params) throws RemoteException;

	static abstract class Stub extends Binder implements ISocketServiceCallback {
		/**
		 * Must match the token the proxy writes, or enforceInterface fails on the receiving side.
		 */
		private static final String DESCRIPTOR = "com.dalmelia.push.service.ISocketServiceCallback";
		static final int TRANSACTION_response = 1;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static ISocketServiceCallback asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			// A local callback object is returned directly; any other binder is wrapped in the
			// proxy.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof ISocketServiceCallback))) {
				return ((ISocketServiceCallback) iin);
			}
			return new SocketServiceCallbackProxy(obj);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
			case TRANSACTION_response:
				data.enforceInterface(DESCRIPTOR);
				Bundle _arg0 = null;
				// A 0 flag means the sender passed a null Bundle, so response receives null.
				if ((0 != data.readInt())) {
					_arg0 = Bundle.CREATOR.createFromParcel(data);
				}
				response(_arg0);
				// The proxy passes no reply parcel, so nothing written to reply here reaches it.
				if ((_arg0 != null)) {
					reply.writeInt(1);
					_arg0.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				} else {
					reply.writeInt(0);
				}
				return true;

			}
			return super.onTransact(code, data, reply, flags);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		private static class SocketServiceCallbackProxy implements ISocketServiceCallback {
			private IBinder mRemote;

			SocketServiceCallbackProxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public void response(Bundle params) throws RemoteException {
				// Only a data parcel is obtained, and it is recycled in finally.
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if ((params != null)) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					// FLAG_ONEWAY makes transact return without waiting for the receiver, which is
					// why no reply parcel is passed.
					mRemote.transact(Stub.TRANSACTION_response, data, null, FLAG_ONEWAY);
				} finally {
					data.recycle();
				}
			}
		}
	}
}
