/*
 * Binder interface for the service: clients call registerCallback, unregisterCallback and request
 * through a proxy, and the Stub decodes each call in onTransact and runs it on the service side.
 * Every call is marshalled the same way: the interface token, a 0/1 flag followed by the Bundle
 * when one is present, then any callback binder. Replies carry the exception status, any int
 * result, and the Bundle again under the same flag. asInterface returns the local object when
 * caller and service share a process and a proxy otherwise. Transaction codes and read/write order
 * must stay in step on both sides.
 */
package com.dalmelia.push.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ISocketService extends IInterface {
    void registerCallback(Bundle params, ISocketServiceCallback cb) throws RemoteException;

    void unregisterCallback(Bundle params, ISocketServiceCallback cb) throws RemoteException;

    int request(Bundle params) throws RemoteException;

    static abstract class Stub extends Binder implements ISocketService {
        /**
         * Written as the interface token and checked by enforceInterface, so the proxy and the
         * stub must use the same string.
         */
        private static final String DESCRIPTOR = "com.dalmelia.push.service.ISocketService";
        /**
         * Codes start at 1, which is Binder's FIRST_CALL_TRANSACTION; each must be unique and
         * identical between proxy and stub.
         */
        static final int TRANSACTION_registerCallback = 1;
        static final int TRANSACTION_unregisterCallback = 2;
        static final int TRANSACTION_request = 3;

        public Stub() {
            // Attaching the descriptor lets queryLocalInterface return this object to callers in
            // the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static ISocketService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A same-process binder yields the Stub itself, so calls become plain method calls
            // with no parcelling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ISocketService))) {
                return ((ISocketService) iin);
            }
            // Any other binder is wrapped in a proxy that marshals each call into parcels.
            return new SocketServiceProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // INTERFACE_TRANSACTION is a query for the descriptor and is answered without
                    // an interface check.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_registerCallback:
                    // enforceInterface throws SecurityException when the parcel's token is not
                    // this descriptor.
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _arg0 = null;
                    // The leading int is the null flag written by the proxy; 0 means no Bundle
                    // follows.
                    if ((0 != data.readInt())) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    }
                    // The callback binder goes through ISocketServiceCallback.Stub.asInterface, so
                    // a remote client is represented here by a proxy object.
                    registerCallback(_arg0, ISocketServiceCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    // The Bundle is written back after the no-exception marker so the proxy can
                    // copy it into the caller's Bundle, in the in/out parameter style.
                    if ((_arg0 != null)) {
                        reply.writeInt(1);
                        _arg0.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_unregisterCallback:
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _arg0a = null;
                    if ((0 != data.readInt())) {
                        _arg0a = Bundle.CREATOR.createFromParcel(data);
                    }
                    unregisterCallback(_arg0a, ISocketServiceCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    if ((_arg0a != null)) {
                        reply.writeInt(1);
                        _arg0a.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_request:
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _arg0b = null;
                    if ((0 != data.readInt())) {
                        _arg0b = Bundle.CREATOR.createFromParcel(data);
                    }
                    // For request, the int result is written before the Bundle flag, and the proxy
                    // reads them in that same order.
                    int _result = request(_arg0b);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if ((_arg0b != null)) {
                        reply.writeInt(1);
                        _arg0b.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
            }
            // Unknown codes go to Binder's default handling, which covers the built-in codes and
            // returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client-side proxy: each method fills a data parcel, sends it synchronously with flags 0
         * and unpacks the reply.
         */
        private static class SocketServiceProxy implements ISocketService {
            private IBinder mRemote;

            SocketServiceProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder rather than a local object.
                return mRemote;
            }

            @Override
            public void registerCallback(Bundle params, ISocketServiceCallback callback)
                    throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((params != null)) {
                        data.writeInt(1);
                        params.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // A null callback is sent as a null binder, which the stub turns back into
                    // null through asInterface.
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_registerCallback, data, reply, 0);
                    // readException rethrows any exception the service reported, before anything
                    // else is read from the reply.
                    reply.readException();
                    // A flag of 1 means the service sent the Bundle back, and it is read into
                    // params in place.
                    if ((0 != reply.readInt())) {
                        params.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterCallback(Bundle params, ISocketServiceCallback callback)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((params != null)) {
                        data.writeInt(1);
                        params.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_unregisterCallback, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        params.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int request(Bundle params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((params != null)) {
                        data.writeInt(1);
                        params.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make this a two-way transaction, so the call blocks until the
                    // service replies.
                    mRemote.transact(Stub.TRANSACTION_request, data, reply, 0);
                    reply.readException();
                    // The result int must be read before the Bundle flag, matching the order
                    // written in onTransact.
                    _result = reply.readInt();
                    if ((0 != reply.readInt())) {
                        params.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }
    }
}
