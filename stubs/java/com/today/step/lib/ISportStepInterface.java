// Stand-in for TodayStepCounter (com.today.step.lib), not served by Maven Central: this device has no step
// sensor, so the service reports no step support and 0 steps.
package com.today.step.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The step service's binder interface (an AIDL interface in the library).
 */
public interface ISportStepInterface extends IInterface {

    /**
     * False when the device has no step counter.
     */
    boolean isSupport() throws RemoteException;

    /**
     * Steps counted today up to now.
     */
    int getCurrentTimeSportStep() throws RemoteException;

    abstract class Stub extends Binder implements ISportStepInterface {
        private static final String DESCRIPTOR = "com.today.step.lib.ISportStepInterface";
        static final int TRANSACTION_isSupport = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getCurrentTimeSportStep = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service object itself when bound in-process, a proxy over the binder otherwise,
         * null for a null binder.
         */
        public static ISportStepInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISportStepInterface) {
                return (ISportStepInterface) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_isSupport:
                    data.enforceInterface(DESCRIPTOR);
                    boolean support = isSupport();
                    reply.writeNoException();
                    reply.writeInt(support ? 1 : 0);
                    return true;
                case TRANSACTION_getCurrentTimeSportStep:
                    data.enforceInterface(DESCRIPTOR);
                    int step = getCurrentTimeSportStep();
                    reply.writeNoException();
                    reply.writeInt(step);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ISportStepInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isSupport() throws RemoteException {
                return call(TRANSACTION_isSupport) != 0;
            }

            @Override
            public int getCurrentTimeSportStep() throws RemoteException {
                return call(TRANSACTION_getCurrentTimeSportStep);
            }

            private int call(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
