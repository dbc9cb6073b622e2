/*
 * Process-wide pool of two threads named from "GAC_Executor", created when the class is first
 * loaded and shared by every user of the field.
 */
package app.connection;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder
{
    public static final ExecutorService executor = Executors.newFixedThreadPool(2, new NamedThreadFactory("GAC_Executor"));
}
