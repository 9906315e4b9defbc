/*
 * Binder stub that receives sign-in callback transactions under the ISignInCallbacks interface
 * descriptor. onTransact hands codes above LAST_CALL_TRANSACTION to Binder's own handling and
 * checks the interface token on all other codes. It then reads each transaction's arguments from
 * the parcel according to the code. Code 8 posts its SignInAccountResult to SignInCallbacksImpl's
 * handler through a ResultPoster. Handled codes reply with no exception, and unknown codes return
 * false.
 */
package app.signin.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import accounts.AuthAccount;

import coordinator.ResultPoster;
import coordinator.SignInCallbacksImpl;

import results.SignInAccountResult;
import results.SignInCallbacks;
import results.SignInResult;
import results.SignInStatus;

/**
 * Stub implementation of SignInCallbacks.
 */
public class SignInCallbacksStub extends Binder implements IInterface {

    public SignInCallbacksStub() {
        // The descriptor registered here is what getInterfaceDescriptor returns and what
        // enforceInterface checks incoming parcels against.
        this.attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 16777215 is IBinder.LAST_CALL_TRANSACTION, so higher codes are system transactions. If
        // Binder does not handle one, the switch below finds no matching case and returns false.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the parcel's interface token doesn't
            // match, so such a parcel never reaches the readers.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // The cast requires the runtime object to implement SignInCallbacks. A plain instance of
        // this class throws ClassCastException on every transaction, so it only works through a
        // subclass that implements the interface.
        SignInCallbacks callback = (SignInCallbacks) this;

        switch (code) {
            case 3:
                AuthAccount auth = ParcelReader.read(data, AuthAccount.CREATOR);
                SignInResult signin = ParcelReader.read(data, SignInResult.CREATOR);
                break;

            case 4:
            case 6:
                Status logoutStatus = ParcelReader.read(data, Status.CREATOR);
                break;

            case 7:
                Status accountStatus = ParcelReader.read(data, Status.CREATOR);
                GoogleSignInAccount account = ParcelReader.read(data, GoogleSignInAccount.CREATOR);
                break;

            case 8:
                SignInAccountResult signInAccountResult = ParcelReader.read(data, SignInAccountResult.CREATOR);
                // Code 8 further requires the object to be a SignInCallbacksImpl. Delivery is
                // posted to that object's handler rather than run on the binder thread.
                SignInCallbacksImpl impl = (SignInCallbacksImpl) callback;
                impl.handler.post(new ResultPoster(0, impl, signInAccountResult));
                break;

            case 9:
                SignInStatus signInStatus = ParcelReader.read(data, SignInStatus.CREATOR);
                break;

            default:
                return false;
        }
        // Marks the reply as successful for the caller; only handled codes get here, since the
        // default case returns early.
        reply.writeNoException();
        return true;
    }
}
