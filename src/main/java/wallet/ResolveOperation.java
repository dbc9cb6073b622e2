/*
 * Sends payment preferences to the wallet service's resolve call and completes the task with
 * PaymentData through a PaymentDataCallback. Before the call, the client's args bundle is marked
 * to use an auto-resolvable result.
 */
package wallet;

import android.os.Bundle;
import android.os.RemoteException;

import app.connection.RemoteCall;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.tasks.TaskCompletionSource;
import walletservice.PaymentDataCallback;
import walletservice.WalletService;
import walletservice.WalletServiceClient;

public final class ResolveOperation extends RemoteCall<WalletServiceClient, PaymentData> { 
   public final WalletPreferences request;
   public ResolveOperation(WalletPreferences p) {
     request = p;
   }
   
   @Override
   public final void execute(Api.Client client, TaskCompletionSource cs) {
     WalletServiceClient walletClient = (WalletServiceClient)client;
     WalletPreferences req = this.request;
     // The extra is added after fetching the client's args and before the call, so the service
     // receives it on every resolve request this operation makes.
     Bundle args = walletClient.getArgsBundle();
     args.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true);
     // The callback wraps the task source, so both a service reply and the RemoteException path
     // finish the same task.
     PaymentDataCallback callback = new PaymentDataCallback(cs);
     try {
       ((WalletService)walletClient.getService()).resolve(req, args, callback);
     } catch (RemoteException re) {
       // On a RemoteException the callback gets Status.RESULT_INTERNAL_ERROR with null payment data.
       Status status = Status.RESULT_INTERNAL_ERROR;
       Bundle emptyBundle = Bundle.EMPTY;
       callback.onResult(status, null);
     }
   }
}
