package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AsyncJsonTask extends RetryingHttpPoster implements Runnable
{
	public static final AsyncJsonTask.Companion Companion = new AsyncJsonTask.Companion((DefaultConstructorMarker) null);

	/**
	 * Log tag for this class.
	 */
	public static final String TAG14 = LogUtils2.tagFor(AsyncJsonTask.class);

	/**
	 * A weak reference to the context, allowing this class to hold a reference to the context
	 * without preventing it from being garbage collected.
	 */
	public final WeakReference < Context > contextRef;

	/**
	 * Constructs a new instance of the AsyncJsonTask class.
	 *
	 * @param ctx The context to be used in the AsyncJsonTask. This should not be null.
	 */
	public AsyncJsonTask(Context ctx)
	{
		super();
		Intrinsics.checkNotNullParameter(ctx, "ctx");
		this.contextRef = new WeakReference < > (ctx);
	}

	/**
	 * Returns the weak reference to the context of the given task.
	 */
	public static final WeakReference getContextRef(AsyncJsonTask task)
	{
		return task.contextRef;
	}

	/**
	 * Called when the asynchronous task is successfully completed.
	 */
	public abstract void onSuccess();

	/**
	 * Builds the JSON request sent by this task.
	 */
	public abstract JSONObject buildRequest(Context context, MapCloudSettings settings) throws JSONException;

	/**
	 * Called when the response carries a non-zero result code.
	 */
	public abstract void onError(int code);

	/**
	 * Called when the asynchronous JSON task has completed successfully and a result is available.
	 *
	 * @param result The result string obtained from the completed JSON task.
	 */
	public void onResult(String result)
	{
		Intrinsics.checkNotNullParameter(result, "result");
	}

	/**
	 * Builds the request on the native thread, posts it up to ten times until a
	 * non-empty response arrives and reports the outcome.
	 */
	public void run()
	{
		// If the context has been collected, nothing runs and cancel is not called.
		if ((Context) this.contextRef.get() != null)
		{
			final MapCloudSettings settings = MapCloudSettings.Companion.getInstance();
			try
			{
				// Filled on the native thread. future.get waits for it, but if submit returns null
				// the post may go out before the builder is filled.
				final StringBuilder request = new StringBuilder();
				try
				{
					final Future future = EventBus2.getInstance().submit(new AbstractNativeTask()
					{

						public void runInNativeThread()
						{
							try
							{
								Context context = (Context) AsyncJsonTask.getContextRef(AsyncJsonTask.this).get();
								if (context != null)
								{
									JSONObject json = AsyncJsonTask.this.buildRequest(context, settings);
									if (json != null)
									{
										request.append(json.toString());
									}
								}
							}
							catch (JSONException exception)
							{
							}

						}

						public EventBus2.ExecutorType getExecutorType()
						{
							return EventBus2.ExecutorType.EXCLUSIVE;
						}
					});

					if (future != null) future.get();
				}
				catch (Exception exception)
				{
				}

				String response = "";
				// Up to ten attempts with no delay between them, stopping at the first non-empty
				// response.
				for (int i = 0; i < 10; ++i)
				{
					response = post3(request.toString());
					if (!TextUtils.isEmpty((CharSequence) response))
					{
						break;
					}
				}

				int code = 0;
				// If all ten responses are empty, parsing throws. The outer catch then swallows
				// it, so neither onSuccess nor onError runs.
				JSONObject json = new JSONObject(response);
				// The "code" field wins even when "result" is "ok". Without it, "result" must
				// equal "ok" or the code becomes -1. For example, {"result":"ok"} gives 0 and
				// {"result":"fail"} gives -1.
				if (json.has("code"))
				{
					code = json.getInt("code");
				}
				else if (!json.has("result") || !Intrinsics.areEqual("ok", json.getString("result")))
				{
					code = -1;
				}

				if (code == 0)
				{
					// onResult runs before onSuccess.
					if (response != null) this.onResult(response);

					this.onSuccess();
				}
				else
				{
					this.onError(code);
					json.optString("message");
				}
			}
			catch (Exception exception)
			{
			}
			finally
			{
				// Runs after every attempt while the context is alive, including when an exception
				// was swallowed.
				this.cancel();
			}
		}

	}

	public static final class Companion
	{
		public Companion()
		{
		}

		public Companion(DefaultConstructorMarker $constructor_marker)
		{
			this();
		}

	}
}
