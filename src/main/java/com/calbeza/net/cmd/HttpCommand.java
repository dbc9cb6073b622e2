/*
 * Runs one HTTP request through a swappable networking task and reports the outcome to a listener,
 * with an optional dialog that asks the user to retry. Each exec method first has TaskFactory
 * replace networkingTask with a GET, form POST or JSON POST task bound to this command, and then
 * starts that task with the URL. The task calls back finishedSuccess or finishedFailure, which
 * store result and status before calling listener.onFinished. A failure can first show the retry
 * dialog when an activity provider is set. The trust manager and the dialog are static, so every
 * instance shares them.
 */
package com.calbeza.net.cmd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.calbeza.net.api.ActivityProvider;
import com.calbeza.net.api.ICommand;
import com.calbeza.net.api.ICommandListener;
import com.calbeza.net.cmd.okhttptask.GetTask;
import com.calbeza.net.cmd.okhttptask.PostJsonTask;
import com.calbeza.net.cmd.okhttptask.PostTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.net.ssl.TrustManager;

import localization.LocalizedStrings;
import network.OkHttpClientProvider;
import okhttp3.OkHttpClient;

public final class HttpCommand
  implements ICommand, NetworkCommand
{
  /**
   * finishedSuccess maps this code to kSuccessNoContent and any other code to kSuccess.
   */
  private static final int RESPONSE_CODE_NO_CONTENT = 204;
  /**
   * Static, so a failure in any command sees a dialog already raised by another one and does not
   * stack a second; it is reset to null on dismissal or when show() throws.
   */
  private static Dialog dialog;
  /**
   * Static, so every setter below changes the trust manager that all instances return.
   */
  private static TrustManager trustManager;
  public static OkHttpClient client = OkHttpClientProvider.getOkHttpClient();
  private static int MAX_RETRIES = 1;
  /**
   * Compared with MAX_RETRIES in finishedFailure; promptUserForRetry raises it past that limit so
   * the next failure report goes to the listener.
   */
  private int attempts = 0;
  private ActivityProvider activityProvider;
  protected ICommandListener listener;
  private NetworkingTask networkingTask;
  protected String result;
  /**
   * Milliseconds, as converted by setkRequestTimeout.
   */
  private int requestTimeoutInterval;
  private CommandStatus status;
  
  /**
   * Null when no provider was set or the provider itself returns null; callers check before use.
   */
  private Activity getActivity()
  {
    if (activityProvider == null) {
      return null;
    }
    return activityProvider.getActivity();
  }
  
  public static void staticSetTrustManager(TrustManager manager)
  {
    trustManager = manager;
  }
  
  @Override
  public void cancel(boolean mayInterrupt)
  {
    // Before any exec call there is no task, so cancelling does nothing.
    if (networkingTask != null) {
      networkingTask.cancelTask(mayInterrupt);
    }
  }
  
  @Override
  public void execPost(String url, String body)
  {
    // Each exec replaces networkingTask, so cancel only reaches the most recent request.
    new TaskFactory().setupPOSTTask(body);
    networkingTask.executeTask(url);
  }
  
  @Override
  public void execPostJson(String url, String json)
  {
    new TaskFactory().setupPOSTJsonTask(json);
    networkingTask.executeTask(url);
  }
  
  @Override
  public void executeGet(String url)
  {
    new TaskFactory().setupGETTask();
    networkingTask.executeTask(url);
  }
  
  @Override
  public void finishedFailure(String failureResult)
  {
    result = failureResult;
    status = CommandStatus.kFailure;
    if ((activityProvider != null) && (attempts <= MAX_RETRIES))
    {
      promptUserForRetry();
      return;
    }
    if (listener != null) {
      listener.onFinished(this);
    }
  }
  
  @Override
  public void finishedSuccess(int responseCode, String responseBody)
  {
    result = responseBody;
    // Any code other than 204 counts as success here, so 200 gives kSuccess and 204 gives
    // kSuccessNoContent.
    if (responseCode != RESPONSE_CODE_NO_CONTENT)
    {
      status = CommandStatus.kSuccess;
    }
    else
    {
      status = CommandStatus.kSuccessNoContent;
    }
    if (listener != null) {
      listener.onFinished(this);
    }
  }
  
  @Override
  public int getRequestTimeoutInterval()
  {
    return requestTimeoutInterval;
  }
  
  @Override
  public String getResult()
  {
    return result;
  }
  
  @Override
  public CommandStatus getStatus()
  {
    return status;
  }
  
  @Override
  public TrustManager getTrustManager()
  {
    return trustManager;
  }
  
  @Override
  public void promptUserForRetry()
  {
    // The prompt needs a live activity that is not finishing. Otherwise it falls through and
    // reports the failure at once.
    if ((activityProvider != null) && (getActivity() != null) && (!getActivity().isFinishing()))
    {
      // While a dialog from any command is showing, no new one is built and this command reports
      // its failure straight away.
      if ((dialog == null) || (!dialog.isShowing()))
      {
        dialog = new AlertDialog.Builder(getActivity()).setTitle(LocalizedStrings.NetworkErrorTitle).setMessage(LocalizedStrings.NetworkErrorText).setCancelable(false).setPositiveButton(LocalizedStrings.NetworkErrorRetry, new DialogInterface.OnClickListener()
        {
          @Override
          public void onClick(DialogInterface dialogInterface, int which)
          {
            // Re-sending the request is left to the listener.
            listener.retry();
          }
        }).setNegativeButton(LocalizedStrings.NetworkErrorCancel, new DialogInterface.OnClickListener()
        {
          @Override
          public void onClick(DialogInterface dialogInterface, int which)
          {
            // Cancel ends the whole activity and does not call the listener.
            getActivity().finish();
          }
        }).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
          @Override
          public void onDismiss(DialogInterface dismissedDialog)
          {
            // The identity check keeps the dismissal of an older dialog from clearing the
            // reference to a newer one.
            if (dialog == dismissedDialog) {
              dialog = null;
            }
          }
        });
        try
        {
          dialog.show();
          return;
        }
        // a failure to show the dialog reports the failure directly below
        catch (RuntimeException e)
        {
          // Clearing the field lets a later failure try to show a dialog again.
          dialog = null;
        }
      }
    }
    // Pushing attempts past MAX_RETRIES makes the finishedFailure call below skip the prompt and
    // notify the listener, instead of looping back here.
    attempts = (MAX_RETRIES + 1);
    finishedFailure(result);
  }
  
  @Override
  public String readStream(InputStream inputStream)
  {
    // Lines are joined with no separator, so "a\nb" reads as "ab". On an IOException the text read
    // so far is returned, and try-with-resources closes the reader and the stream.
    StringBuilder builder = new StringBuilder();
    try
    {
      try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream)))
      {
        for (;;)
        {
          String line = reader.readLine();
          if (line == null) {
            break;
          }
          builder.append(line);
        }
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    return builder.toString();
  }
  
  @Override
  public void setIfError(ActivityProvider provider)
  {
    // Only stores the provider; a non-null provider is what allows finishedFailure to offer the
    // retry dialog.
    activityProvider = provider;
  }
  
  @Override
  public void setListener(ICommandListener commandListener)
  {
    listener = commandListener;
  }
  
  @Override
  public void setStatus(CommandStatus commandStatus)
  {
    status = commandStatus;
  }
  
  @Override
  public void setTestTrustManager(TrustManager testTrustManager)
  {
    // Writes the static field, so it affects all instances as well as this one.
    trustManager = testTrustManager;
  }
  
  @Override
  public void setTrustManager(PinnedTrustManager pinnedTrustManager)
  {
    trustManager = pinnedTrustManager;
  }
  
  @Override
  public void setkRequestTimeout(int seconds)
  {
    // Converts seconds to milliseconds, so 30 becomes 30000.
    requestTimeoutInterval = (seconds * 1000);
  }
  
  /**
   * The private constructor means only HttpCommand builds one. Each setup method overwrites the
   * outer networkingTask with a new task bound to the outer command.
   */
  public final class TaskFactory
  {
    private TaskFactory() {}
    
    public void setupGETTask()
    {
      networkingTask = new GetTask(HttpCommand.this);
    }
    
    public void setupPOSTJsonTask(String json)
    {
      networkingTask = new PostJsonTask(HttpCommand.this, json);
    }
    
    public void setupPOSTTask(String body)
    {
      networkingTask = new PostTask(HttpCommand.this, body);
    }
  }
}
