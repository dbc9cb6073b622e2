package wallet;

import android.os.Bundle;
import android.os.RemoteException;

import app.connection.RemoteCall;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.tasks.TaskCompletionSource;
import walletservice.BooleanResultCallback;
import walletservice.WalletService;
import walletservice.WalletServiceClient;

/**
 * Remote call that sends a check request to the wallet service and completes with a Boolean.
 */
public final class CheckOperation extends RemoteCall<WalletServiceClient, Boolean> {
  public final CheckRequest request;

  public CheckOperation(CheckRequest r) {
    request = r;
  }
  
  @Override
  public final void execute(Api.Client client, TaskCompletionSource cs) {
    WalletServiceClient walletClient = (WalletServiceClient)client;
    CheckRequest request = this.request;
    BooleanResultCallback callback = new BooleanResultCallback(cs);
    // A RemoteException is passed to the same callback as a normal result, with Status.RESULT_INTERNAL_ERROR and the
    // value false.
    try {
      ((WalletService)walletClient.getService()).check(request, walletClient.getArgsBundle(), callback);
    } catch (RemoteException re) {
      Status status = Status.RESULT_INTERNAL_ERROR;
      Bundle emptyBundle = Bundle.EMPTY;
      callback.onResult(status, false);
    }
  }
}
