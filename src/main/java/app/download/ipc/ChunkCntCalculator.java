/*
 * Binder interface that asks for a chunk count given a length, usable within one process or across
 * processes. The nested stub attaches itself under a descriptor string. Because of this,
 * asInterface hands back the local object when the binder lives in the caller's process, and
 * otherwise wraps the remote binder in the proxy. The proxy marshals the length with transaction
 * code 1, and the stub's onTransact unmarshals it in the same order, so both sides must change
 * together.
 */
package app.download.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ChunkCntCalculator extends IInterface {
    int calculateChunkCount(long length) throws RemoteException;

    abstract class ChunkCntCalculatorStub extends Binder implements ChunkCntCalculator {
        public ChunkCntCalculatorStub() {
            // Registering the descriptor lets queryLocalInterface on this binder return this
            // object, which asInterface relies on to skip marshalling in-process.
            this.attachInterface(this, "com.ss.android.socialbase.downloader.depend.IChunkCntAidlCalculator");
        }

        public static ChunkCntCalculator asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface localInterface = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IChunkCntAidlCalculator");
            // Example: a binder from another process returns null from queryLocalInterface, so the
            // caller gets a new proxy wrapping that binder.
            return localInterface != null && localInterface instanceof ChunkCntCalculator ? ((ChunkCntCalculator)localInterface) : new ChunkCntCalculatorProxy(binder);
        }

        public static ChunkCntCalculator getDefaultImpl() {
            return ChunkCntCalculatorProxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if(code != 1) {
                // Interface descriptor query: answer with the descriptor string
                if(code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }

                reply.writeString("com.ss.android.socialbase.downloader.depend.IChunkCntAidlCalculator");
                return true;
            }

            // Rejects the call if the interface token, which the proxy writes first, does not
            // match this descriptor.
            data.enforceInterface("com.ss.android.socialbase.downloader.depend.IChunkCntAidlCalculator");
            int result = this.calculateChunkCount(data.readLong());
            // The no-exception header must come before the result, because the proxy calls
            // readException before readInt.
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        public static class ChunkCntCalculatorProxy implements ChunkCntCalculator {
            /**
             * Static fallback, reached through getDefaultImpl, for calls that the transaction does
             * not handle.
             */
            public static ChunkCntCalculator sDefaultImpl;
            public IBinder mRemote;

            public ChunkCntCalculatorProxy(IBinder remote) {
                super();
                this.mRemote = remote;
            }

            @Override
            public int calculateChunkCount(long length) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IChunkCntAidlCalculator");
                    data.writeLong(length);
                    // If transact reports false and a default implementation is set, that
                    // implementation computes the count locally instead.
                    if(!this.mRemote.transact(1, data, reply, 0) && ChunkCntCalculatorStub.getDefaultImpl() != null) {
                        return ChunkCntCalculatorStub.getDefaultImpl().calculateChunkCount(length);
                    }

                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    // Both parcels go back to the pool on every path, including the early
                    // default-implementation return and thrown exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }
        }

    }
}
