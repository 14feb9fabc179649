/*
 * Holds the CB radio session state for the app and connects one VoiceService client to the UI
 * singleton, notifications, subscriptions and hidden-channel stores. startClient builds the
 * client, loads key material on a pool thread and wires the channel-manager listener, so every
 * channel snapshot flows through onChannelsChanged and updateChannels into a sorted ChannelItem
 * list that is stored in channelList and posted to the main thread. User actions such as
 * switching, creating or hiding channels, recording and inviting read voiceService and do nothing,
 * or run their failure callback, when no client is present. Many small static helpers exist only
 * as lambda targets: they forward to instance methods or copy data out of ChannelManager.read into
 * one-element arrays. Restarts go through MainHandler, which coalesces repeated restart requests
 * on the main looper.
 */
package pl.galnovex.cbui.radio;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.location.Location;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.google.common.base.Joiner;
import com.google.common.base.Objects;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.primitives.Ints;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import pl.galnovex.cb.api.model.Channel;
import pl.galnovex.cb.api.model.ChannelData;
import pl.galnovex.cb.api.model.LoginResult;
import pl.galnovex.cb.api.model.Parameter;
import pl.galnovex.cb.api.model.Result;
import pl.galnovex.cb.api.model.ResultStatus;
import pl.galnovex.cb.api.model.Route;
import pl.galnovex.cb.api.model.UserData;
import pl.galnovex.cb.api.model.UserNote;
import pl.galnovex.cb.client.ClientParams;
import pl.galnovex.cb.client.RadioClient;
import pl.galnovex.cb.client.VoiceLock;
import pl.galnovex.cb.client.VoiceService;
import pl.galnovex.automapa.R;
import pl.galnovex.cbui.map.ui.mvvm.cb.CbRadioActivity;
import pl.galnovex.cbui.map.ui.mvvm.cb.SettingsKeyCaptureActivity;
import pl.galnovex.cbui.map.ui.mvvm.cb.model.AvatarService;
import pl.galnovex.cbui.map.ui.mvvm.cb.model.ChangeNameError;
import pl.galnovex.cbui.radio.persistent.notifications.Notifications;
import pl.galnovex.cbui.radio.persistent.notifications.model.Acceptable;
import pl.galnovex.cbui.radio.persistent.notifications.model.NewChannelNotification;
import pl.galnovex.cbui.radio.persistent.notifications.model.Notification;
import pl.galnovex.cbui.radio.persistent.notifications.model.Rejectable;
import pl.galnovex.cbui.radio.receiver.RemoteControlReceiver;
import pl.galnovex.codec.opus.OpusJni;
import pl.galnovex.core.Bluetooth;
import pl.galnovex.core.mapcloud.MapCloudService;
import pl.galnovex.core.mapcloud.model.LoginUser;
import pl.galnovex.common.util.lambda.Consumer;
import pl.galnovex.common.util.lambda.DConsumer;
import pl.galnovex.common.util.lambda.EConsumer;
import pl.galnovex.common.util.lambda.Function;
import pl.galnovex.common.util.lambda.SConsumer;
import pl.galnovex.common.util.lambda.TConsumer;
import pl.galnovex.common.util.lambda.XConsumer;
import pl.galnovex.dsp.speexdsp.SpeexDspJni;

import unnamed.AcceptData;
import unnamed.AppContextProvider;
import unnamed.AvatarLoader;
import unnamed.AvatarLoaders;
import unnamed.CbRadioUi;
import unnamed.ChannelGroups;
import unnamed.ChannelItem;
import unnamed.ChannelState;
import unnamed.ClassTag;
import unnamed.ClientStarter;
import unnamed.CloudServiceListener;
import unnamed.Features;
import unnamed.HiddenChannels;
import unnamed.InstallationId;
import unnamed.KeyResIds;
import unnamed.Logger;
import unnamed.NotificationActions;
import unnamed.NotificationHandler;
import unnamed.RadioSettings;
import unnamed.RadioStateSync;
import unnamed.RadioUser;
import unnamed.RawResources;
import unnamed.StatusRunnable;
import unnamed.StoredString;
import unnamed.StringRunnable;
import unnamed.Subscriptions;
import unnamed.UiState;
import unnamed.UserRoster;
import unnamed.UserJoinInfo;
import unnamed.UserToastView;

public class CbRadioImpl implements NotificationActions
{
	/**
	 * Comparator used by fillChannelList to sort every channel list built here; it is assigned in
	 * the static block to compareChannels.
	 */
	public static Comparator<Channel> channelOrder;

	/**
	 * Map channel names to their short prefixes
	 */
	public static final ImmutableMap<String, String> shortNames;

	/**
	 * Map tie resource IDs with channel names
	 */
	public static final ImmutableMap<String, Integer> channelNameResIds;

	/**
	 * Receiver component handed to AudioManager for media-button events; built from the
	 * application context's package name during class initialization.
	 */
	public static final ComponentName mediaButtonComponent;

	/**
	 * Time in milliseconds of the last event for the record key, used by onKeyEvent2 to swallow
	 * other configured keys for one second afterwards.
	 */
	public long lastKeyTime;
	/**
	 * Bluetooth SCO lock held for receiving; VoiceListener swaps it in onLockRequest and releases
	 * it after onProtectedEvent.
	 */
	public final AtomicReference<Bluetooth.ScoConnectionLock> pendingBtCallback = new AtomicReference<>();
	/**
	 * Bluetooth SCO lock held for transmitting; VoiceListener swaps it in onLockCallback and
	 * releases it after onStateChange.
	 */
	public final AtomicReference<Bluetooth.ScoConnectionLock> btConnectCallback = new AtomicReference<>();
	public final VoiceService.Listener voiceListener = new VoiceListener(this);
	public final AtomicReference<Bluetooth> bluetooth = new AtomicReference<Bluetooth>();
	public final AtomicReference<LoginResult> loginResult = new AtomicReference<LoginResult>();
	public final AtomicReference<VoiceService> voiceService = new AtomicReference<VoiceService>();
	/**
	 * Recording state machine: toggleRecording moves IDLE to RECORD_REQUEST,
	 * VoiceListener.onStreamId moves it to RECORDING, a stop request moves it to STOP_REQUEST, and
	 * onStateChange or resetRecording returns it to IDLE.
	 */
	public final AtomicReference<RecordingButtonState> recordingState = new AtomicReference<RecordingButtonState>(RecordingButtonState.IDLE);
	/**
	 * Set by VoiceListener.onReadyEvent and cleared on connection change; onChannelsChanged
	 * ignores snapshots while it is false.
	 */
	public final AtomicBoolean sessionActive = new AtomicBoolean();
	/**
	 * True once the current session delivered its first channel snapshot; the getAndSet in
	 * onChannelsChanged makes exactly one snapshot per session count as the first.
	 */
	public final AtomicBoolean sessionStarted = new AtomicBoolean();
	/**
	 * Actions from runOnConnected that arrived before the first snapshot; they are drained and
	 * posted to the main thread on that snapshot.
	 */
	public final ConcurrentLinkedQueue<Runnable> connectedActions = new ConcurrentLinkedQueue<>();
	/**
	 * Gate for VoiceListener.onPosition so only the first position after a connect or release
	 * triggers a channel refresh.
	 */
	public final AtomicBoolean micBusy = new AtomicBoolean();
	/**
	 * Channel accepted through an invitation; processNewChannels shows and subscribes it as soon
	 * as it appears in the list.
	 */
	public final AtomicReference<String> pendingChannel = new AtomicReference<String>();
	/**
	 * Last ChannelItem list built by updateChannels; selectDefaultChannel and chooseNextChannel
	 * step through it.
	 */
	public final AtomicReference<ImmutableList<ChannelItem>> channelList = new AtomicReference<ImmutableList<ChannelItem>>(ImmutableList.<ChannelItem>of());
	public final MainHandler uiHandler = new MainHandler(this);
	public final AtomicReference<ClientStarter> clientStarter = new AtomicReference<ClientStarter>();
	public final Subscriptions subscriptions = new Subscriptions();
	public final ChannelGroups groupManager = new ChannelGroups();
	public final Notifications notifications = new Notifications();
	public final HiddenChannels channelStore = new HiddenChannels();
	/**
	 * Persists the last active channel that was private or owned by the user; chooseNextChannel
	 * switches back to it.
	 */
	public final StoredString ownChannelStore = new StoredString("lpc");
	public final RadioStateSync radioState = RadioStateSync.create(subscriptions, groupManager, notifications, channelStore, ownChannelStore);
	public final InstallationId mapCloudSync = new InstallationId();
	public final AtomicReference<pl.galnovex.core.mapcloud.model.LoginResult> cloudLogin = new AtomicReference<pl.galnovex.core.mapcloud.model.LoginResult>();
	public final AtomicReference<AvatarService> avatarService = new AtomicReference<AvatarService>();

	/**
	 * Registered interface-consumer
	 */
	public final AtomicReference<Consumer<Boolean>> micStateConsumer = new AtomicReference<Consumer<Boolean>>();

	public final AtomicReference<Route> routeHolder = new AtomicReference<Route>();
	public final AtomicBoolean mediaButtonRegistered = new AtomicBoolean();
	/**
	 * Receives the local broadcast that carries a media-button KeyEvent and passes it to
	 * onKeyEvent2; registered and unregistered together with the AudioManager receiver.
	 */
	public final BroadcastReceiver keyEventReceiver = new BroadcastReceiver()
	{

		@Override
		public void onReceive(final Context context, final Intent intent)
		{
			if ("ACTION_KEY_EVENT".equals(intent.getAction()))
			{
				final KeyEvent event = (KeyEvent) intent.getParcelableExtra(RemoteControlReceiver.KEY_EVENT_EXTRA);
				onKeyEvent2(context, event);
			}
		}

	};
	/**
	 * Scratch lists refilled and cleared by updateChannels: all channels, and only broadcastable
	 * channels of other owners, which supply the PRV numbering in buildChannelEntry.
	 */
	public final ArrayList<Channel> allChannels = new ArrayList<Channel>();
	public final ArrayList<Channel> broadcastChannels = new ArrayList<Channel>();
	/**
	 * Placeholder that buildChannelName writes into generated names and buildChannelLabel replaces
	 * with the localized "channel with" text.
	 */
	public final Pattern genInvitePattern = Pattern.compile("\\{gen:inv\\}");
	/**
	 * Matches the "{hid:<digits>}" marker that buildChannelName adds so generated names differ;
	 * buildChannelLabel strips it before display.
	 */
	public final Pattern hiddenIdPattern = Pattern.compile("\\{hid:\\d*\\}");
	/**
	 * Name of the channel last taken as active, or "OFF" for none; loaded from and written back to
	 * RadioSettings.
	 */
	public String currentChannel;
	/**
	 * Channel to join when none is given; null when the stored last channel was "OFF".
	 */
	public final AtomicReference<String> selectedChannel;

	static
	{
		ClassTag.of(CbRadioImpl.class);
		channelOrder = CbRadioImpl::compareChannels;
		// Short prefixes for the three built-in public channels; other public channels get the
		// first three letters of their name in buildChannelEntry.
		shortNames = new ImmutableMap.Builder<String, String>().put("neighborhood", "PUB")
				.put("public", "GLB").put("echo", "TST").build();
		channelNameResIds = new ImmutableMap.Builder<String, Integer>().put("neighborhood", R.string.channel_neighborhood)
				.put("public", R.string.channel_public)
				.put("echo", R.string.channel_echo)
				.build();
		mediaButtonComponent = new ComponentName(AppContextProvider.getContext().getPackageName(),
				RemoteControlReceiver.class.getName());
		// Installs ignoreLog, whose body is empty, as the logger filter.
		Logger.getInstance().setFilter((level, tag, error, format, args) -> ignoreLog(null, level, tag, error, format, args));
	}

	public CbRadioImpl()
	{
		OpusJni.version();
		SpeexDspJni.version();
		currentChannel = RadioSettings.getInstance().getLastChannel();
		// "OFF" in settings means the radio was off, so no channel is preselected.
		this.selectedChannel = new AtomicReference<String>("OFF".equals(currentChannel) ? null : currentChannel);
		notifications.addNotificationListener(CbRadioImpl::showNotification);

		notifications.addCountListener(CbRadioImpl::showNotificationCount);
		// Every count change resends a full copy of the active notifications to the UI, not only
		// the number.
		notifications.addCountListener(count -> CbRadioUi.getInstance().setNotifications(ImmutableList.copyOf(notifications.activeNotifications)));

		final MapCloudService mapCloudService = MapCloudService.getInstance();
		final CloudServiceListener.Builder factoryBuilder = CloudServiceListener.Builder.create();
		// Cloud login and logout update cloudLogin; both restart a running client when the stored
		// login changes, because sendIntegerParams copies the login into the client parameters.
		factoryBuilder.onLogin(this::onCloudLogin);
		factoryBuilder.onLogout(this::clearLoginState);
		mapCloudService.registerService("CB-Radio", factoryBuilder);
	}

	/**
	 * The static accessors below let VoiceListener and lambdas reach fields directly.
	 */
	public static AtomicBoolean getMicBusy(CbRadioImpl radio)
	{
		return radio.micBusy;
	}

	/**
	 * Reader callback: the active channel is written into out[0] so the caller can read it after
	 * ChannelManager.read returns; the sibling helpers copyActiveChannel, readActiveChannel,
	 * fetchActiveChannel and takeActiveChannel do the same.
	 */
	public static void rememberActiveChannel(Channel[] out, ChannelState.Channels channels, ChannelState.Users users, String userName)
	{
		out[0] = channels.getActive();
	}

	public static void showNotification(Notification notification)
	{
		CbRadioUi.getInstance().showNotification(notification);
	}

	/**
	 * Orders echo first, then channels of other owners, own channels and public channels;
	 * within a group by full name, short name and name.
	 */
	public static int compareChannels(Channel channel, Channel other)
	{
		boolean echo = "echo".equals(channel.getName());
		// Defaults to the ownerless rank; only echo or a non-null owner lowers it below.
		int otherRank = 3;
		// Defaults to "has a full name"; lowered only when other.getFullName() is null.
		int otherNameRank = 2;
		int rank;
		if (echo)
		{
			rank = 0;
		}
		else if (channel.getOwner() == null)
		{
			rank = 3;
		}
		else if (channel.isOwning())
		{
			rank = 2;
		}
		else
		{
			rank = 1;
		}
		if ("echo".equals(other.getName()))
		{
			otherRank = 0;
		}
		else if (other.getOwner() != null)
		{
			if (other.isOwning())
			{
				otherRank = 2;
			}
			else
			{
				otherRank = 1;
			}
		}
		if (rank == otherRank)
		{
			if (channel.getFullName() != null)
			{
				rank = 2;
			}
			else if (channel.getShortName() != null)
			{
				rank = 1;
			}
			else
			{
				rank = 0;
			}
			if (other.getFullName() == null)
			{
				if (other.getShortName() != null)
				{
					otherNameRank = 1;
				}
				else
				{
					otherNameRank = 0;
				}
			}
			if (rank == otherNameRank)
			{
				if (channel.getFullName() != null)
				{
					return channel.getFullName().compareToIgnoreCase(other.getFullName());
				}
				if (channel.getShortName() != null)
				{
					return channel.getShortName().compareToIgnoreCase(other.getShortName());
				}
				return channel.getName().compareToIgnoreCase(other.getName());
			}
			// Name ranks differ, so they decide the order through the final subtraction.
			otherRank = otherNameRank;
		}
		return otherRank - rank;
	}

	public static void copyActiveChannel(Channel[] out, ChannelState.Channels channels, ChannelState.Users users, String userName)
	{
		out[0] = channels.getActive();
	}

	public static void handleRemovedChannels(CbRadioImpl radio, Set channels)
	{
		radio.removeChannels(channels);
	}

	public static void checkChannelExists(String fullName, boolean[] exists, ChannelState.Channels channels, ChannelState.Users users,
										  String userName)
	{
		// Used by createChannel to refuse a second own channel with the same full name.
		exists[0] = channels.find(channel -> isOwnChannelNamed(fullName, channel)) != null;
	}

	public static AtomicReference getBluetoothRef(CbRadioImpl radio)
	{
		return radio.bluetooth;
	}

	/**
	 * Check if invitation success.
	 *
	 * @param client  RadioClient client
	 * @param errCode errCode invite error code
	 * @param channel channel
	 */
	private void onInvitationResult(final VoiceService client, final RadioClient.InvitationError errCode, final String channel)
	{
		if (errCode == RadioClient.InvitationError.OK)
		{
			// Remembered so processNewChannels shows and subscribes the channel when it first
			// arrives in the list instead of raising a new-channel notification.
			pendingChannel.set(channel);
			subscriptions.subscribeWith(channel, client, () -> joinChannelSilently(client, channel));
			channelStore.show(channel, client);
			// The invitation was accepted here, so any pending notification for the same channel
			// is dropped.
			notifications.removeMatching(NewChannelNotification.class, channel);
		}
	}

	public static void displayUserToast(CbRadioImpl radio, UserJoinInfo info)
	{
		radio.showUserToast(info);
	}

	private void updateCloudLogin(pl.galnovex.core.mapcloud.model.LoginResult result)
	{
		// getAndSet swaps atomically; a restart is requested only when a client exists and the
		// login actually changed, so a repeated identical login keeps the session.
		pl.galnovex.core.mapcloud.model.LoginResult currentResult = cloudLogin.getAndSet(result);
		if (voiceService.get() != null && !Objects.equal(currentResult, result))
		{
			uiHandler.sendEmptyMessage(MainHandler.WHAT_RESTART_RADIO_CLIENT);
		}
	}

	private void markChannelJoined(VoiceService client, String channel)
	{
		subscriptions.onJoined(client, channel);
	}

	public static AtomicReference getBluetoothCallbackRef(CbRadioImpl radio)
	{
		return radio.btConnectCallback;
	}

	public static MainHandler getUiHandler(CbRadioImpl radio)
	{
		return radio.uiHandler;
	}

	/**
	 * Reads the route limits from the neighborhood channel parameters, using 10 and 50 when a
	 * parameter is missing or not an Integer; when there is no neighborhood channel the caller's
	 * initial values are kept.
	 */
	private void readRouteLimits(int[] out, ChannelState.Channels channels, ChannelState.Users users, String userName)
	{
		final Channel neighborhood = channels.get("neighborhood");
		if (neighborhood == null) return;

		out[0] = getChannelParam(neighborhood, Parameter.ROUTE_POINT_RADIUS, Integer.class, 10);
		out[1] = getChannelParam(neighborhood, Parameter.ROUTE_HEAD_RANGE, Integer.class, 50);
	}

	public static void ignoreInvitationResult(RadioClient.InvitationError errCode, String channel)
	{
	}

	private void addSharedChannelItem(ImmutableList.Builder builder, String name, String shortName, String fullName, Integer members,
									  Boolean broadcasting, Boolean subscribed, String owner, Boolean invitable)
	{
		// Items for channels of other owners; the subscription and hidden flags come from the
		// local stores, not from the channel.
		builder.add(ChannelItem.Factory.createShared(name, shortName, fullName, members, broadcasting, subscribed,
				subscriptions.isSubscribed(name), channelStore.isHidden(name), owner, invitable));
	}

	public static void readActiveChannel(Channel[] out, ChannelState.Channels channels, ChannelState.Users users, String userName)
	{
		out[0] = channels.getActive();
	}

	private void subscribeChannel(VoiceService client, String channel)
	{
		subscriptions.onJoined(client, channel);
	}

	public static void fetchActiveChannel(Channel[] out, ChannelState.Channels channels, ChannelState.Users users, String userName)
	{
		out[0] = channels.getActive();
	}

	/**
	 * Joined with spaces into the CPU field of the client parameters; before API 21 it falls back
	 * to CPU_ABI plus CPU_ABI2 when that is non-null.
	 */
	public static String[] getSupportedAbis()
	{
		if (Build.VERSION.SDK_INT >= 21 /* Build.VERSION_CODES.LOLLIPOP*/)
		{
			return Build.SUPPORTED_ABIS;
		}
		else
		{
			final String abi2 = Build.CPU_ABI2;
			return abi2 != null ? new String[] { Build.CPU_ABI, abi2 } : new String[] { Build.CPU_ABI };
		}
	}

	/**
	 * An OK result runs onSuccess; otherwise a transport error maps to NETWORK_ERROR and a failed
	 * result is mapped by ChangeNameError.fromResult, which may receive null. Either callback may
	 * be null.
	 */
	public static void handleRenameResult(Runnable onSuccess, Consumer onFail, Result result, Throwable error)
	{
		if (result != null && result.getStatus() == ResultStatus.OK)
		{
			if (onSuccess != null)
			{
				onSuccess.run();
			}
			return;
		}
		if (onFail == null)
		{
			return;
		}
		if (error != null)
		{
			onFail.accept(ChangeNameError.NETWORK_ERROR);
			return;
		}
		onFail.accept(ChangeNameError.fromResult(result));
	}

	public static void takeActiveChannel(Channel[] out, ChannelState.Channels channels, ChannelState.Users users, String userName)
	{
		out[0] = channels.getActive();
	}

	public static void handleChannelsChanged(CbRadioImpl radio, ChannelState.Channels channels, ChannelState.Users users, String userName)
	{
		radio.onChannelsChanged(channels, users, userName);
	}

	public static ChannelItem.Named asNamedItem(ChannelItem item)
	{
		return (ChannelItem.Named) item;
	}

	/**
	 * Starts broadcasting on the channel with no result callbacks.
	 */
	public static void joinChannelSilently(VoiceService client, String channel)
	{
		client.broadcastChannel(channel, null, null);
	}

	public static boolean isNamedItem(ChannelItem item)
	{
		return item instanceof ChannelItem.Named;
	}

	/**
	 * An empty full name yields a generated name of the form "{gen:inv}{hid:<seconds>}", where the
	 * seconds keep names created in different seconds distinct; otherwise the full name is used as
	 * given.
	 */
	public static String buildChannelName(final ChannelItem.Draft channel)
	{
		return Strings.isNullOrEmpty(channel.getFullName()) ? String.format(Locale.US, "{gen:inv}{hid:%d}",
				Long.valueOf(System.currentTimeMillis() / 1000L)) : channel.getFullName();
	}

	public static void ignoreLog(ConcurrentHashMap map, int level, String tag, Throwable error, String format, Object[] args)
	{
	}

	public static void handleNewChannels(CbRadioImpl radio, Set channels)
	{
		radio.processNewChannels(channels);
	}

	public static AtomicReference getLoginResultRef(CbRadioImpl radio)
	{
		return radio.loginResult;
	}

	public static AtomicReference getVoiceServiceRef(CbRadioImpl radio)
	{
		return radio.voiceService;
	}

	/**
	 * Casts to Activatable, so it must only see items that passed isActiveSelectable, as in
	 * chooseNextChannel.
	 */
	public static boolean isActiveItem(ChannelItem.Selectable item)
	{
		return item != null && ((ChannelItem.Activatable) item).isActive();
	}

	/**
	 * fullName must be non-null; createChannel always passes a non-empty name.
	 */
	public static boolean isOwnChannelNamed(String fullName, Channel channel)
	{
		return channel != null && channel.isOwning() && fullName.equals(channel.getFullName());
	}

	public static void storeRoute(CbRadioImpl radio, Integer radius, double[] lat, double[] lon)
	{
		radio.setRouteFields(radius, lat, lon);
	}

	public static void joinNeighborhood(VoiceService client)
	{
		client.broadcastChannel("neighborhood", null, null);
	}

	/**
	 * Items for channels the user owns.
	 */
	private void addChannelItem(ImmutableList.Builder builder, String name, String shortName, String fullName, Integer members,
								Boolean broadcasting, Boolean subscribed)
	{
		builder.add(ChannelItem.Factory.createOwned(name, shortName, fullName, members, broadcasting, subscribed,
				subscriptions.isSubscribed(name), channelStore.isHidden(name)));
	}

	public static void triggerClientRefresh(CbRadioImpl radio)
	{
		radio.refreshClient();
	}

	private void clearCloudLogin()
	{
		// A restart is requested only when a client exists and a login was actually cleared.
		pl.galnovex.core.mapcloud.model.LoginResult loginResult = cloudLogin.getAndSet(null);
		if (voiceService.get() != null && loginResult != null)
		{
			uiHandler.sendEmptyMessage(MainHandler.WHAT_RESTART_RADIO_CLIENT);
		}
	}

	public static void showNotificationCount(Integer count)
	{
		CbRadioUi.getInstance().showNotificationCount(count);
	}

	public static AtomicReference getMicStateConsumerRef(CbRadioImpl radio)
	{
		return radio.micStateConsumer;
	}

	public static ChannelItem.Selectable asSelectableItem(ChannelItem item)
	{
		return (ChannelItem.Selectable) item;
	}

	public static AtomicReference getAvatarServiceRef(CbRadioImpl radio)
	{
		return radio.avatarService;
	}

	/**
	 * Items for ownerless channels; enabled is the publicEnabled flag computed in updateChannels
	 * and params are the channel's raw parameters.
	 */
	private void addChannelFull(ImmutableList.Builder builder, boolean enabled, String name, String shortName, String fullName,
								Integer members, Boolean broadcasting, Boolean subscribed, HashMap params)
	{
		builder.add(ChannelItem.Factory.createPublic(name, shortName, fullName, members, broadcasting, subscribed,
				subscriptions.isSubscribed(name), enabled, params));
	}

	/**
	 * A null UserData or null fields become empty strings so RadioUser never receives null.
	 */
	public static RadioUser toRadioUser(UserData data)
	{
		return RadioUser.of(Strings.nullToEmpty(data == null ? null : data.getName()),
				Strings.nullToEmpty(data != null ? data.getAvatarId() : null));
	}

	public static AtomicReference getPendingBtCallbackRef(CbRadioImpl radio)
	{
		return radio.pendingBtCallback;
	}

	/**
	 * A null user list becomes an empty set; users with equal RadioUser values collapse into one
	 * entry. Returns null only to fit the callback type.
	 */
	public static Void deliverUsers(Consumer consumer, List users)
	{
		consumer.accept(users == null ? ImmutableSet.of()
				: ImmutableSet.copyOf(Lists.transform((List<UserData>) users, CbRadioImpl::toRadioUser)));
		return null;
	}

	public static void renameIfChanged(String newName, VoiceService client, Runnable onSuccess, Consumer onFail,
									   ChannelState.Channels channels, ChannelState.Users users, String userName)
	{
		// Without a current user name nothing is sent; an unchanged name also sends nothing, and
		// neither callback runs in those two cases.
		if (userName == null)
		{
			return;
		}
		if (userName.equals(newName))
		{
			return;
		}
		client.setNewUserName(newName, (result, error) -> handleRenameResult(onSuccess, onFail, result, error));
	}

	public static AtomicReference getRecordingStateRef(CbRadioImpl radio)
	{
		return radio.recordingState;
	}

	private Boolean handleKeyEvents(Context context, KeyEvent[] events)
	{
		// Only the first event of the array is looked at; a null or empty array is not handled.
		return events != null && events.length != 0 && onKeyEvent2(context, events[0]);
	}

	public static AtomicBoolean getSessionActiveFlag(CbRadioImpl radio)
	{
		return radio.sessionActive;
	}

	/**
	 * Used to drop the owner from a channel's invited list in buildChannelLabel.
	 */
	public static boolean isNotOwnedBy(final Channel channel, final Integer owner)
	{
		return !Objects.equal(owner, channel.getOwner());
	}

	public static void completeStartup(CbRadioImpl radio)
	{
		radio.onStartupComplete();
	}

	public static Subscriptions getSubscriptions(CbRadioImpl radio)
	{
		return radio.subscriptions;
	}

	public static void applyChannelSwitch(CbRadioImpl radio, final String fromChannel, final String toChannel)
	{
		radio.switchChannel(fromChannel, toChannel);
	}

	public static boolean isActiveSelectable(ChannelItem item)
	{
		return item instanceof ChannelItem.Activatable && item instanceof ChannelItem.Selectable;
	}

	public static void ignoreAssignResult(String channel, String user)
	{
	}

	public static void sendToChannels(CbRadioImpl radio, final String message, final ImmutableSet channels)
	{
		radio.broadcastToChannels(message, channels);
	}

	private void onChannelListChanged(final ImmutableList channels)
	{
		CbRadioUi.getInstance().setChannels(channels);
		// groupManager compares the new list with the previous one and reports added and removed
		// channels; when update returns true every named channel in the list is subscribed.
		if (groupManager.update(channels, added -> handleNewChannels(this, added), removed -> handleRemovedChannels(this, removed)))
		{
			subscribeAllChannels(channels);
		}
	}

	private void leaveUnsubscribedChannel(Channel channel, VoiceService client)
	{
		// Subscribed channels stay joined for listening after the user switches away.
		if (!subscriptions.isSubscribed(channel.getName()))
		{
			client.leaveChannel(channel.getName(), null, null);
		}
	}

	private Void applyClientKeys(VoiceService client, Integer[] params)
	{
		return sendIntegerParams(client, params);
	}

	public static void joinChannelsWith(CbRadioImpl radio, final String message, final ImmutableSet channelSet, final Runnable onSuccess,
										final Runnable onFailure)
	{
		radio.sendChannelUpdate(message, channelSet, onSuccess, onFailure);
	}

	public static AtomicBoolean getSessionStartedFlag(CbRadioImpl radio)
	{
		return radio.sessionStarted;
	}

	/**
	 * Records the channel as left in the subscription store; onLoggedInKeys reaches it after a
	 * failed join or a successful leave.
	 */
	private void addSubscription(VoiceService client, String channel)
	{
		subscriptions.onLeft(client, channel);
	}

	/**
	 * Runs onSuccess only for an OK result; any other result or an error runs onFailure; either
	 * may be null.
	 */
	public static void handleResult(Runnable onSuccess, Runnable onFailure, Result result, Throwable error)
	{
		if (result != null && result.getStatus() == ResultStatus.OK)
		{
			if (onSuccess != null)
			{
				onSuccess.run();
			}
		}
		else if (onFailure != null)
		{
			onFailure.run();
		}
	}

	private void joinCurrentChannel()
	{
		joinChannelOrDefault(currentChannel);
	}

	/**
	 * Steps to the next or previous channel around the active one and switches to it. Example with
	 * eligible items A, B(active), C: selectFirst picks C; with C active and doNotSkipSelected
	 * false it wraps to the first Selectable item. With doNotSkipSelected true and nothing after
	 * the active item, the target is null and switchChannel leaves the channel.
	 */
	public final void selectDefaultChannel(boolean selectFirst, boolean doNotSkipSelected)
	{

		ChannelItem.Selectable firstDynamic = null;
		ChannelItem.Selectable lastDynamic = null;

		// find dynamic rooms
		final ImmutableList<ChannelItem> channels = channelList.get();
		// firstDynamic is the first Selectable item and lastDynamic the last one after it, so with
		// only one Selectable item lastDynamic stays null; this pass does not skip hidden or
		// pending items.
		for (Iterator<ChannelItem> channelItemIterator = channels.iterator(); channelItemIterator.hasNext(); )
		{
			final ChannelItem item = channelItemIterator.next();
			if (item instanceof ChannelItem.Selectable)
			{
				if (firstDynamic == null)
				{
					firstDynamic = (ChannelItem.Selectable) item;
				}
				else
				{
					lastDynamic = (ChannelItem.Selectable) item;
				}
			}
		}

		boolean selectedFound = false;

		ChannelItem.Selectable selectedChannel = null;
		ChannelItem.Selectable nextChannel = null;
		ChannelItem.Selectable previousChannel = null;
		for (Iterator<ChannelItem> channelItemIterator = channels.iterator(); channelItemIterator.hasNext(); )
		{
			final ChannelItem item = channelItemIterator.next();
			if (!(item instanceof ChannelItem.Activatable)) continue;
			// Hidden items and items with a pending state are skipped, so stepping never lands on
			// them.
			if (!(item instanceof ChannelItem.Selectable) || item instanceof ChannelItem.Hidden
					|| item instanceof ChannelItem.Pending && ((ChannelItem.Pending) item).isPending())
				continue;

			final ChannelItem.Activatable channelItem = (ChannelItem.Activatable) item;

			// The first eligible item after the active one becomes the next item and ends the
			// scan.
			if (selectedFound)
			{
				nextChannel = (ChannelItem.Selectable) channelItem;
				break;
			}
			if (channelItem.isActive())
			{
				selectedChannel = (ChannelItem.Selectable) channelItem;
				selectedFound = true;
			}
			// Only items before the active one are kept, so previousChannel ends as the one
			// directly before it.
			if (!selectedFound)
			{
				previousChannel = (ChannelItem.Selectable) channelItem;
			}
		}

		ChannelItem.Selectable chosenChannel;
		if (selectedChannel == null)
		{
			chosenChannel = selectFirst ? firstDynamic : lastDynamic;
		}
		else
		{
			if (selectFirst)
			{
				chosenChannel = doNotSkipSelected || nextChannel != null ? nextChannel : firstDynamic;
			}
			else
			{
				chosenChannel = doNotSkipSelected || previousChannel != null ? previousChannel : lastDynamic;
			}
		}
		// With no active item selectedChannel is null, so switchChannel takes its join path.
		switchChannel(selectedChannel == null ? null : selectedChannel.getChannelName(),
				chosenChannel != null ? chosenChannel.getChannelName() : null);
	}

	public void toggleChannelItem(final ChannelItem channel)
	{
		final VoiceService client = voiceService.get();
		if (client == null) return;
		if (channel instanceof ChannelItem.Named)
		{
			final String channelName = ((ChannelItem.Named) channel).getChannelName();
			if (subscriptions.isSubscribed(channelName))
			{
				subscriptions.unsubscribe(channelName, client);
			}
			else
			{
				subscriptions.subscribe(channelName, client);
			}
		}
	}

	/**
	 * The capture activity stores the key under the same preference that getKeyCodes reads.
	 */
	public void openKeyCaptureSettings(final Context context)
	{
		final Intent intent = new Intent(context, SettingsKeyCaptureActivity.class);
		intent.putExtra("SharedPreferencesKey", getRecordKeyPreference());
		intent.putExtra("SettingsKeyCaptureTitle", context.getString(R.string.key_capture_title));
		context.startActivity(intent);
	}

	public VoiceLock getVoiceLock()
	{
		VoiceService client = voiceService.get();
		if (client == null) return null;
		return client.createVoiceLock();
	}

	/**
	 * Returns defValue when the channel has no parameters, the key is absent, or the value is not
	 * of type clz.
	 */
	public final <T> T getChannelParam(Channel channel, Parameter param, Class<T> clz, T defValue)
	{
		HashMap<Parameter, Object> params = channel.getParams();
		if (params == null)
		{
			return defValue;
		}
		Object val = params.get(param);
		if (clz.isInstance(val))
		{
			return clz.cast(val);
		}
		return defValue;
	}

	public void acceptNotification(final Notification notification, final Map<AcceptData, Object> values)
	{
		// The notification is dismissed before its accept action runs, whatever that action does.
		handleNotification(notification);
		if (notification instanceof Acceptable)
		{
			((Acceptable) notification).onAccepted(this, values);
		}
	}

	public final void releaseWakeLock()
	{
		if (RadioSettings.getInstance().getLocks() != null)
		{
			RadioSettings.getInstance().getLocks().releaseWakeLock();
		}
	}

	/**
	 * A started and connected client only logs in again; otherwise the whole client is rebuilt
	 * through a restart message.
	 */
	public final void refreshClient()
	{
		final RadioClient client = voiceService.get();
		if (client == null) return;
		if (client.isStarted() && client.isConnected())
		{
			client.login(null, null);
		}
		else
		{
			uiHandler.sendEmptyMessage(MainHandler.WHAT_RESTART_RADIO_CLIENT);
		}
	}

	public void handleInvitationResult(VoiceService client, RadioClient.InvitationError errCode, String channel)
	{
		onInvitationResult(client, errCode, channel);
	}

	/**
	 * Turns a channel snapshot into UI state. On the first snapshot of a session with no active
	 * channel and a remembered channel other than "OFF", it posts a rejoin and keeps the
	 * remembered name from being overwritten with "OFF". It builds the ChannelItem list from all
	 * channels in channelOrder and posts its publication to the main thread. On the first snapshot
	 * it also preloads the avatars of all known users.
	 */
	public final void updateChannels(boolean firstUpdate, ChannelState.Channels channels, ChannelState.Users users, String userName)
	{
		final Channel activeChannel = channels.getActive();
		String activeName = "OFF";
		boolean rejoinPending;
		if (firstUpdate)
		{
			if (activeChannel == null && !"OFF".equals(currentChannel))
			{
				uiHandler.post(this::rejoinAfterResume);
				rejoinPending = true;
			}
			else
			{
				rejoinPending = false;
			}
			registerMediaButton();
		}
		else
		{
			rejoinPending = false;
		}
		if (userName != null)
		{
			LoginResult result = loginResult.get();
			// An empty avatar id is used when no login result or no avatar is known.
			String avatarId = result != null && result.getAvatar() != null ? result.getAvatar().getId() : "";
			CbRadioUi.getInstance().setProfile(userName, avatarId);
		}
		if (activeChannel != null)
		{
			selectedChannel.set(activeChannel.getName());
			// Only private or owned channels are remembered, so chooseNextChannel can return to
			// them.
			if (activeChannel.isPrivate() || activeChannel.isOwning())
			{
				ownChannelStore.set(activeChannel.getName());
			}
		}
		if (activeChannel != null)
		{
			activeName = activeChannel.getName();
		}
		boolean noClient = voiceService.get() == null;
		// The remembered channel is updated only when it changed, no rejoin is pending and a
		// client exists.
		if (!rejoinPending && !currentChannel.equals(activeName) && !noClient)
		{
			currentChannel = activeName;
			RadioSettings.getInstance().setLastChannel(activeName);
		}
		allChannels.clear();
		broadcastChannels.clear();
		fillChannelList(allChannels, channels, false);
		// The broadcast-only list is passed as the cache to buildChannelEntry so PRV numbers are
		// computed once per snapshot.
		fillChannelList(broadcastChannels, channels, true);
		// Ownerless channel items are marked enabled only while the Features flag is on and the
		// client reports no location.
		boolean publicEnabled = Features.INSTANCE.isEnabledA() && !isClientConnected();
		ImmutableList.Builder builder = ImmutableList.builder();
		for (Channel channel : allChannels)
		{
			buildChannelEntry(channel, channels, users,
					(name, shortName, fullName, members, broadcasting, subscribed, params) -> addChannelFullEntry(builder, publicEnabled, name, shortName, fullName, members, broadcasting, subscribed, params),
					(name, shortName, fullName, members, broadcasting, subscribed) -> addChannelEntry(builder, name, shortName, fullName, members, broadcasting, subscribed),
					(name, shortName, fullName, members, broadcasting, subscribed, owner, invitable) -> addChannelEntryWithFlags(builder, name, shortName, fullName, members, broadcasting, subscribed, owner, invitable),
					broadcastChannels);
		}
		ImmutableList list = builder.build();
		channelList.set(list);
		// Publishing and group diffing run on the main thread; channelList already holds the new
		// list before that post runs.
		uiHandler.post(() -> publishChannelList(list));
		allChannels.clear();
		broadcastChannels.clear();
		if (activeChannel != null)
		{
			// UI state is updated only while some channel is active; the roster below is updated
			// on every snapshot.
			CbRadioUi.getInstance().setState(UiState.of(channels, users, userName));
		}
		CbRadioUi.getInstance().setRoster(UserRoster.of(channels, users, userName));
		AvatarService service = avatarService.get();
		if (firstUpdate && service != null)
		{
			for (Integer userId : users)
			{
				String avatarId = users.getAvatarId(userId);
				AvatarService.getEtagCache().load(avatarId, service, (id, etag) -> { }, null, null);
			}
		}
	}

	/**
	 * Stores the route and sends it to the client at once; onChannelsChanged sends it again on the
	 * first snapshot of each session.
	 */
	public final void setRouteFields(final Integer radius, final double[] lat, final double[] lon)
	{
		final Route route = new Route();
		route.setRoutePointRadiusMeters(radius);
		route.setLatitudes(lat);
		route.setLongitudes(lon);
		routeHolder.set(route);
		pushRouteToClient();
	}

	/**
	 * Does nothing without a client. The callback gets the point radius, the head range and a sink
	 * that stores and pushes a route built from the caller's radius and coordinates.
	 */
	public void fetchRouteLimits(final TConsumer<Integer, Integer, TConsumer<Integer, double[], double[]>> callback)
	{
		final int[] result = getRouteLimits();
		if (result == null) return;
		callback.accept(result[0], result[1], (radius, lat, lon) -> storeRoute(this, radius, lat, lon));
	}

	/**
	 * Cleans up after channels vanish: unsubscribes them, drops their notifications and forgets a
	 * removed own channel. If the selected channel is among them, a connected client broadcasts on
	 * neighborhood, otherwise only the selection moves to neighborhood.
	 */
	public final void removeChannels(final Set<String> channels)
	{
		final VoiceService client = voiceService.get();
		for (String channel : channels)
		{
			subscriptions.unsubscribe(channel, client);
			notifications.removeMatching(NewChannelNotification.class, channel);
			if (Objects.equal(channel, ownChannelStore.get()))
			{
				ownChannelStore.set(null);
			}
		}
		if (channels.contains(selectedChannel.get()))
		{
			if (client.isConnected())
			{
				client.broadcastChannel("neighborhood", null, null);
			}
			else
			{
				selectedChannel.set("neighborhood");
			}
		}
	}

	/**
	 * Forwards to inviteUsers with the given message and name set; with no client only onFailure
	 * runs.
	 */
	public final void sendChannelUpdate(final String message, final ImmutableSet<String> channelSet, final Runnable onSuccess,
										final Runnable onFailure)
	{
		final RadioClient client = voiceService.get();
		if (client == null)
		{
			if (onFailure != null)
			{
				onFailure.run();
			}
			return;
		}
		client.inviteUsers(message, channelSet, onSuccess, onFailure);
	}

	public String getRecordKeyPreference()
	{
		return "cb_radio_remote_record_key";
	}

	public void onLoggedInKeys(final VoiceService client, final String channelName)
	{
		addSubscription(client, channelName);
	}

	public void addChannelFullEntry(final ImmutableList.Builder builder, final boolean enabled, final String name, final String shortName,
									final String fullName, final Integer members, final Boolean broadcasting, final Boolean subscribed,
									final HashMap params)
	{
		addChannelFull(builder, enabled, name, shortName, fullName, members, broadcasting, subscribed, params);
	}

	public void setBluetooth(final Bluetooth bluetooth)
	{
		this.bluetooth.set(bluetooth);
	}

	/**
	 * Starts or stops recording depending on the state. The compare-and-set calls let only one
	 * caller move from IDLE or from RECORDING; in RECORD_REQUEST or STOP_REQUEST a press does
	 * nothing until VoiceListener moves the state on.
	 */
	public void toggleRecording()
	{
		final VoiceService client = voiceService.get();
		// ensureConnected also resets the state to IDLE when recording cannot go on.
		if (ensureConnected(client))
		{
			return;
		}

		boolean stop;

		if (recordingState.compareAndSet(RecordingButtonState.IDLE, RecordingButtonState.RECORD_REQUEST))
		{
			stop = false;
		}
		else if (recordingState.compareAndSet(RecordingButtonState.RECORDING, RecordingButtonState.STOP_REQUEST))
		{
			stop = true;
		}
		else
		{
			return;
		}

		if (stop)
		{
			client.stopRecord2();
		}
		else
		{
			client.startRecord(20);
		}
	}

	public void addChannelEntryWithFlags(final ImmutableList.Builder builder, final String name, final String shortName, final String fullName,
										 final Integer members, final Boolean broadcasting, final Boolean subscribed,
										 final String ownerName, final Boolean invitable)
	{
		addSharedChannelItem(builder, name, shortName, fullName, members, broadcasting, subscribed, ownerName, invitable);
	}

	/**
	 * Entry point for every channel snapshot from the client's channel manager; snapshots before
	 * VoiceListener.onReadyEvent are dropped.
	 */
	public final void onChannelsChanged(ChannelState.Channels channels, ChannelState.Users users, String userName)
	{
		if (!sessionActive.get())
		{
			return;
		}
		boolean firstUpdate = !sessionStarted.getAndSet(true);
		if (firstUpdate)
		{
			// Actions waiting for the connection run now, on the main thread.
			for (Runnable action; (action = connectedActions.poll()) != null; )
			{
				uiHandler.post(action);
			}
			Route route = routeHolder.get();
			// A stored route is resent because a new session does not keep it.
			if (route != null && route.size() > 0)
			{
				pushRouteToClient();
			}
			syncExternalName(userName);
		}
		updateChannels(firstUpdate, channels, users, userName);
	}

	public void leaveIfUnsubscribed(Channel channel, VoiceService client)
	{
		leaveUnsubscribedChannel(channel, client);
	}

	public void rejectNotification(final Notification notification)
	{
		// Dismissed first, as in acceptNotification, then the reject action runs.
		handleNotification(notification);
		if (notification instanceof Rejectable)
		{
			((Rejectable) notification).onRejected(this);
		}
	}

	/**
	 * Calls assignInvitation with the message for each entry of the set, ignoring each result;
	 * does nothing without a client.
	 */
	public final void broadcastToChannels(final String message, final ImmutableSet<String> channels)
	{
		final RadioClient client = voiceService.get();
		if (client == null)
		{
			return;
		}
		for (Iterator<String> channelIterator = channels.iterator(); channelIterator.hasNext(); )
		{
			client.assignInvitation(channelIterator.next(), message, CbRadioImpl::ignoreInvitationResult);
		}
	}

	/**
	 * The first configured code is the record key: its ACTION_UP toggles recording and both down
	 * and up are consumed. Any other configured code is consumed only within 1000 ms of the last
	 * record-key event. Example with preference "79,85": an up of 79 toggles; 85 half a second
	 * later is consumed, two seconds later it is not.
	 */
	public boolean onKeyEvent2(Context context, KeyEvent event)
	{
		final long now = System.currentTimeMillis();
		final ImmutableList<Integer> codes = getKeyCodes(context);
		if (codes.isEmpty())
		{
			return false;
		}
		final int code = codes.get(0).intValue();
		// A record key of -1 matches nothing, so such events are never consumed this way.
		if (code != -1 && code == event.getKeyCode())
		{
			if (event.getAction() == KeyEvent.ACTION_UP)
			{
				toggleRecording();
			}
			lastKeyTime = now;
			return true;
		}
		else if (lastKeyTime + 1000L > now && codes.contains(Integer.valueOf(event.getKeyCode())))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Forwards to uninviteUsers; with no client only onFailure runs.
	 */
	public final void sendMessageWithCallback(final String channel, final ImmutableSet<String> list, final Runnable onSuccess,
											  final Runnable onFailure)
	{
		final RadioClient client = voiceService.get();
		if (client == null)
		{
			if (onFailure != null)
			{
				onFailure.run();
			}
			return;
		}
		client.uninviteUsers(channel, list, onSuccess, onFailure);
	}

	/**
	 * Empty or null arguments send nothing.
	 */
	public void sendToChannelSet(final String message, final ImmutableSet<String> channelSet)
	{
		if (channelSet != null && !channelSet.isEmpty() && message != null && !message.isEmpty())
		{
			sendChannelUpdate(message, channelSet, null, null);
		}
	}

	public void unregisterMediaButtons()
	{
		unregisterMediaButton(AppContextProvider.getContext());
	}

	public void selectNextChannel()
	{
		chooseNextChannel(true);
	}

	public final void showUserToast(UserJoinInfo info)
	{
		final RadioUser user = RadioUser.of(info.getName(), info.getAvatarId());
		// The toast shows a custom view with the user's name and avatar, themed from the
		// application context.
		final UserToastView view = UserToastView.inflate(
				(LayoutInflater) AppContextProvider.getContext().getSystemService("layout_inflater"));
		final AvatarLoader loader = AvatarLoaders.getDefault();
		view.setTheme(AppContextProvider.getContext().getTheme());
		view.setUser(user);
		view.setAvatarLoader(loader);
		final Toast toast = new Toast(AppContextProvider.getContext());
		// 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; the y offset is 32 dp in pixels, e.g.
		// 64 px at density 2.0.
		toast.setGravity(81, 0, (int) (AppContextProvider.getContext().getResources().getDisplayMetrics().density * 32.0F));
		// 1 is Toast.LENGTH_LONG.
		toast.setDuration(1);
		toast.setView(view.getView());
		toast.show();
	}

	public void stopRecording()
	{
		final VoiceService client = voiceService.get();
		if (ensureConnected(client))
		{
			return;
		}
		// Stops only from RECORDING; a pending start request is left alone.
		if (recordingState.compareAndSet(RecordingButtonState.RECORDING, RecordingButtonState.STOP_REQUEST))
		{
			client.stopRecord2();
		}
	}

	/**
	 * Requires a connected client. A null target with an active source leaves the current channel.
	 * A null source joins the target and records it as joined on OK or as left on failure. Two
	 * names broadcast on the target and leave the source unless it is subscribed. Two nulls do
	 * nothing.
	 */
	public final void switchChannel(final String fromChannel, final String toChannel)
	{
		final VoiceService client = voiceService.get();
		if (client == null || !client.isConnected()) return;
		if (toChannel == null && fromChannel != null)
		{
			leaveCurrentChannel();
		}
		else if (toChannel != null && fromChannel == null)
		{
			final StatusRunnable callback = new StatusRunnable()
			{
				@Override
				public void run()
				{
					if (getStatus() == ResultStatus.OK) addChannelSubscription(client, toChannel);
					else onLoggedInKeys(client, toChannel);
				}
			};
			client.broadcastChannel(toChannel, callback, callback);
		}
		else if (toChannel != null)
		{
			client.broadcastChannel(toChannel, null, null);
			if (!subscriptions.isSubscribed(fromChannel))
			{
				client.leaveChannel(fromChannel, null, null);
			}
		}
	}

	/**
	 * Ask for switch channel state.
	 *
	 * @param channelName user nick.
	 * @param onSwitch    on success callback.
	 * @param onFail      on fail callback.
	 */
	public void requestChannelSwitch(final String channelName, final Runnable onSwitch, final Runnable onFail)
	{
		final RadioClient client = voiceService.get();
		if (client == null) return;
		client.banUser(channelName, onSwitch, onFail);
	}

	/**
	 * Key handler for the array-based key callback; returns null below API 21, where only the
	 * media-button receiver path exists.
	 */
	public Function<KeyEvent, Boolean> createKeyHandler(Context context)
	{
		if (Build.VERSION.SDK_INT < 21 /* VERSION_CODES.LOLLIPOP */)
		{
			return null;
		}
		else
		{
			return events -> onKeyEvent3(context, events);
		}
	}

	/**
	 * Fill channel list.
	 *
	 * @param arrayList     array to fill
	 * @param channels      channels
	 * @param broadcastOnly When set to `true`, only broadcastable channels of other owners are added.
	 */
	public final void fillChannelList(ArrayList<Channel> arrayList, ChannelState.Channels channels, boolean broadcastOnly)
	{
		// The list is appended to, not cleared, and then sorted as a whole, so callers pass an
		// empty list.
		arrayList.ensureCapacity(channels.size());
		for (Channel channel : channels)
		{
			// Dynamic channels are those of other owners that can be broadcast on; own and
			// ownerless channels count only when broadcastOnly is false.
			final boolean dynamic = channel.isBroadcastable() && !channel.isOwning() && channel.getOwner() != null;
			if (!broadcastOnly || dynamic) arrayList.add(channel);
		}

		Collections.sort(arrayList, channelOrder);
	}

	/**
	 * Creates an own channel from a draft. A missing client or an existing own channel with the
	 * same full name runs onCancel. On success it optionally subscribes, invites the chosen users
	 * by name, and calls assignInvitation with the new channel for each entry of sendMessageTo. A
	 * null created name from the server runs onCancel.
	 */
	public void createChannel(final ChannelItem.Draft channel, final ImmutableSet<RadioUser> switchToCreated,
							  final ImmutableSet<String> sendMessageTo, final Runnable onSwitch, final Runnable onCancel)
	{
		final VoiceService client = voiceService.get();
		if (client == null)
		{
			if (onCancel != null)
			{
				onCancel.run();
			}
			return;
		}

		final String channelName = buildChannelName(channel);

		final boolean[] channelExists = { false };
		// The duplicate check relies on the reader having run by the time read returns, since
		// channelExists is inspected right after.
		client.getChannelManager().read((channels, users, userName) -> checkChannelExists(channelName, channelExists, channels, users, userName));

		if (channelExists[0])
		{
			if (onCancel != null) onCancel.run();
			return;
		}

		final ChannelData data = ChannelData.create().shortName(channel.getName()).fullName(channelName).open(channel.isOpen())
				.invitable(channel.isInvitable());

		final boolean subscribe = channel.shouldSubscribe();
		client.createChannel(data, new StringRunnable()
		{

			@Override
			public void run()
			{
				final String createdChannel = getValue();
				if (createdChannel == null)
				{
					if (onCancel != null)
					{
						onCancel.run();
					}
					return;
				}
				else
				{
					// onSwitch runs before the subscription and invitations are sent.
					if (onSwitch != null) onSwitch.run();
				}
				if (subscribe)
				{
					CbRadioImpl.getSubscriptions(CbRadioImpl.this).subscribe(createdChannel, client);
				}
				if (switchToCreated.size() > 0)
				{
					final ImmutableSet channels = ImmutableSet.copyOf(Collections2.transform(switchToCreated, RadioUser::getName));
					CbRadioImpl.joinChannelsWith(CbRadioImpl.this, createdChannel, channels, null, null);
				}
				if (sendMessageTo.size() > 0)
				{
					CbRadioImpl.sendToChannels(CbRadioImpl.this, createdChannel, sendMessageTo);
				}
			}

		}, onCancel);
	}

	public final void onStartupComplete()
	{
	}

	/**
	 * Names are deduplicated through a set before subscribing; without a client nothing happens.
	 */
	public final void subscribeAllChannels(ImmutableList<ChannelItem> channelsList)
	{
		final VoiceService client = voiceService.get();
		if (client != null)
		{
			Iterator iterator = FluentIterable.from(channelsList)
					.filter(CbRadioImpl::isNamedItem)
					.transform(CbRadioImpl::asNamedItem)
					.transform(ChannelItem.Named::getChannelName)
					.toSet()
					.iterator();
			while (iterator.hasNext())
			{
				String name = (String) iterator.next();
				subscriptions.subscribe(name, client);
			}
		}
	}

	/**
	 * Shows a hidden channel and subscribes it only when asked; used when a new-channel
	 * notification is accepted.
	 */
	public void updateChannelState(final String channel, final boolean subscribed)
	{
		final VoiceService client = voiceService.get();
		channelStore.show(channel, client);
		if (subscribed)
		{
			subscriptions.subscribe(channel, client);
		}
	}

	public void openCbRadioActivity(final Activity activity)
	{
		activity.startActivity(new Intent(activity, CbRadioActivity.class));
	}

	@Override
	public void acceptNotification(final String channel, final boolean alwaysListen)
	{
		updateChannelState(channel, alwaysListen);
	}

	/**
	 * A rejected channel stays hidden.
	 */
	@Override
	public void reject(final String channel)
	{
		channelStore.hide(channel, voiceService.get());
	}

	public void handleNotification(final Notification notification)
	{
		notifications.dismiss(notification);
	}

	/**
	 * With no stored route an empty Route is sent, which replaces whatever route the client had.
	 */
	public final void pushRouteToClient()
	{
		final RadioClient client = voiceService.get();
		if (client == null) return;
		final Route route = routeHolder.get();
		client.updateRoute2(route == null ? new Route() : route);
	}

	/**
	 * A channel matching pendingChannel is shown and subscribed. Any other new channel of another
	 * owner stays hidden and raises a notification until the user accepts or rejects it; new own
	 * or public channels are not touched.
	 */
	public final void processNewChannels(final Set<ChannelItem.Selectable> newChannels)
	{
		final VoiceService client = voiceService.get();
		final String pendingChannel = this.pendingChannel.get();
		for (ChannelItem.Selectable channel : newChannels)
		{
			if (pendingChannel != null && pendingChannel.equals(channel.getChannelName()))
			{
				channelStore.show(pendingChannel, client);
				subscriptions.subscribe(pendingChannel, client);
			}
			else if (channel instanceof ChannelItem.Foreign)
			{
				notifications.addNotification(new NewChannelNotification((ChannelItem.Foreign) channel));
				channelStore.hide(channel.getChannelName(), client);
			}
		}
	}

	public void sendNoteToChannel(final String userName, final UserNote note, final Runnable onSuccess, final Runnable onFailure)
	{
		final RadioClient client = voiceService.get();
		if (client == null) return;
		client.noteUser2(userName, note, (result, error) -> handleResult(onSuccess, onFailure, result, error));
	}

	/**
	 * Reads the record-key preference as comma-separated codes: an Integer -1 or a missing value
	 * gives an empty list, and parts that are not integers are dropped, so "24, x,25" gives [24,
	 * 25]. An Integer value such as 79 is read as "79".
	 */
	public ImmutableList<Integer> getKeyCodes(Context context)
	{
		final Object value = PreferenceManager.getDefaultSharedPreferences(context).getAll().get(getRecordKeyPreference());

		String preference = value instanceof Integer && ((Integer) value).intValue() == -1 ? null
				: value == null ? null : value.toString();

		return preference == null ? ImmutableList.<Integer>of()
				: FluentIterable.from(Splitter.on(',').split(preference))
				.transform(String::trim)
				.filter(code -> Ints.tryParse(code) != null)
				.transform(Integer::valueOf)
				.toList();
	}

	public void inviteToChannel(final String message, final String toUser)
	{
		if (toUser != null && !toUser.isEmpty() && message != null && !message.isEmpty())
		{
			sendMessageWithCallback(message, ImmutableSet.of(toUser), null, null);
		}
	}

	public void sendLocation(final Location location)
	{
		final RadioClient client = voiceService.get();
		if (client == null) return;
		client.updateLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy(), location.getSpeed(),
				location.getBearing());
	}

	/**
	 * Loads raw key resources into the client and starts it with the client parameters; runs on a
	 * pool thread from startClient. At least four resource ids are required. A null id or an
	 * unreadable resource leaves that slot null. The first four slots go positionally to setKeys
	 * and any further slots as an extra array, so the six ids from startClient give two extra
	 * entries.
	 */
	public final Void sendIntegerParams(VoiceService client, Integer... params)
	{
		if (params == null || params.length < 4)
		{
			throw new RuntimeException("Not enough params");
		}
		final int length = params.length;
		final byte[][] pars = new byte[length][];
		for (int i = 0; i < params.length; i++)
		{
			if (params[i] == null)
			{
				continue;
			}
			try
			{
				pars[i] = RawResources.getInstance().open(params[i]).readAll();
			}
			catch (IOException e)
			{
				// the key stays unset
			}
		}
		if (params.length > 4)
		{
			client.setKeys(pars[0], pars[1], pars[2], pars[3], Arrays.copyOfRange(pars, 4, length));
		}
		else
		{
			client.setKeys(pars[0], pars[1], pars[2], pars[3]);
		}

		ClientParams.Builder radioParams = (ClientParams.Builder) RadioSettings.getInstance().getClientParamsProducer().produce();
		radioParams.setClientUuid(mapCloudSync.getId()
				.toString());
		radioParams.setCpu(Joiner.on(' ').join(getSupportedAbis()));
		// The OS field has the form "Android <release> SDK <api level>".
		radioParams.setOs("Android " + Build.VERSION.RELEASE + " SDK " + Build.VERSION.SDK_INT);

		final pl.galnovex.core.mapcloud.model.LoginResult cloudLoginResult = cloudLogin.get();

		// The group defaults to the owner id from the parameters; a cloud login with a user
		// replaces it with "wu:" plus the user id and adds the cloud id and token.
		String groupName = radioParams.getOwnerId();

		if (cloudLoginResult != null && cloudLoginResult.getUser() != null)
		{
			final LoginUser user = cloudLoginResult.getUser();
			radioParams.setMapCloudId(user.getId());
			radioParams.setToken(cloudLoginResult.getUu());
			groupName = "wu:" + user.getId();
		}

		radioState.setGroup(groupName);
		client.init2(radioParams.build(), AppContextProvider.getContext());
		return null;
	}

	/**
	 * Joins a channel unless one is already active: the given name, else the selected channel,
	 * else neighborhood. The transmit lock is released first, even when nothing is joined. OK
	 * records the channel as joined, any other status as left.
	 */
	public final void joinChannelOrDefault(final String newChannel)
	{
		final VoiceService client = voiceService.get();
		if (client == null)
		{
			return;
		}
		releaseTransmitLock();
		final Channel[] channels = new Channel[1];
		client.getChannelManager().read((active, users, userName) -> readActiveChannel(channels, active, users, userName));
		final String activeChannel = channels[0] == null ? null : channels[0].getName();
		if (activeChannel != null)
		{
			// already active
			return;
		}
		final String channel = newChannel != null ? newChannel : selectedChannel.get() != null ? selectedChannel.get()
				: "neighborhood";
		final StatusRunnable callback = new StatusRunnable()
		{
			@Override
			public void run()
			{
				if (getStatus() == ResultStatus.OK) onChannelJoined(client, channel);
				else onLoggedInKeys(client, channel);
			}
		};
		client.broadcastChannel(channel, callback, callback);
	}

	/**
	 * Clears the UI recording flag and forces the state back to IDLE from any state.
	 */
	public final void resetRecording()
	{
		CbRadioUi.getInstance().setRecording(false);
		recordingState.set(RecordingButtonState.IDLE);
	}

	public Void initializeClient(VoiceService client, Integer[] params)
	{
		return applyClientKeys(client, params);
	}

	/**
	 * Check if participant are registered.
	 *
	 * @param msgId      Unique ID
	 * @param autoPlay   `true` if autoplay are on
	 * @param retainFlag `true` if flag are retained
	 * @param time       time
	 * @param onResult   on success callback
	 * @param onError    on fail callback
	 */
	public void requestChannelList(final String msgId, final Boolean autoPlay, final Boolean retainFlag, final Integer time,
								   final Consumer<ImmutableSet<RadioUser>> onResult,
								   final Runnable onError)
	{
		// No client means neither callback runs; results reach onResult as a RadioUser set through
		// deliverUsers.
		final RadioClient client = voiceService.get();
		if (client == null) return;
		client.findUsers2(msgId, autoPlay, retainFlag, time, users -> deliverUsers(onResult, users), onError);
	}

	public Boolean onKeyEvent3(Context context, KeyEvent[] events)
	{
		return handleKeyEvents(context, events);
	}

	/**
	 * Replaces a name starting with "~" with the trimmed external name of the cloud user, but only
	 * when that name is longer than three characters: "Bob" is kept out, "Bobby" is sent. Needs a
	 * connected client and a cloud login.
	 */
	public final void syncExternalName(final String userName)
	{
		if (userName == null)
		{
			return;
		}
		final RadioClient client = voiceService.get();
		if (client == null || !client.isConnected())
		{
			return;
		}
		final pl.galnovex.core.mapcloud.model.LoginResult loginResult = this.cloudLogin.get();
		if (loginResult == null)
		{
			return;
		}
		final LoginUser currentUser = loginResult.getUser();
		if (userName.startsWith("~") && currentUser != null)
		{
			final String externalName = Strings.nullToEmpty(currentUser.getExternalName()).trim();
			if (externalName.length() > 3)
			{
				client.setNewUserName(externalName, null);
			}
		}
	}

	/**
	 * Builds the display label. For a channel whose owner name is known, the {hid:} marker is
	 * removed and {gen:inv} becomes "channel with X". X is the first invitee other than the user
	 * in case-insensitive order for own channels, or the owner for others. More than one invited
	 * user selects the group text. An empty result falls back to the own or owner's
	 * private-channel text. Other channels use their name, localized for the three built-in
	 * channels.
	 */
	public final String buildChannelLabel(final Channel channel, ChannelState.Users users)
	{
		final Resources resources = AppContextProvider.getContext().getResources();
		String fullName = Strings.nullToEmpty(channel.getFullName());
		String ownerName = channel.getOwner() == null ? null : users.getName(channel.getOwner());
		if (ownerName != null)
		{
			boolean group = channel.getInvited().size() > 1;
			boolean isOwner = channel.isOwning();
			ImmutableList<String> usernames = null;
			if (isOwner)
			{
				// For own channels, invitees other than the owner are sorted, e.g. owner, "zed"
				// and "Amy" give ["Amy", "zed"], so the label names Amy and, with three invited,
				// uses the group text.
				usernames = FluentIterable.from(channel.getInvited())
						.filter(userId -> isNotOwnedBy(channel, userId)) // skip the owner
						.transform(users::getName)
						.toSortedList(String.CASE_INSENSITIVE_ORDER); //sorted
			}

			String name = isOwner ? (usernames.size() > 0 ? usernames.get(0)
					: resources.getString(R.string.no_invitees)) : ownerName;
			String baseString = group ? resources.getString(R.string.group_channel_with, name) : resources.getString(
					R.string.private_channel_with, name);

			//clean up
			fullName = hiddenIdPattern.matcher(fullName).replaceAll("");

			fullName = genInvitePattern.matcher(fullName).replaceAll(baseString).trim();

			if (fullName.isEmpty())
			{
				fullName = isOwner ? resources.getString(R.string.own_private_channel) : resources
						.getString(R.string.private_channel_of, ownerName);
			}
		}
		else
		{
			fullName = channel.getName();
			Integer resid = channelNameResIds.get(fullName);
			if (resid != null) fullName = resources.getString(resid.intValue());
		}
		return fullName;
	}

	/**
	 * Hidden channels are shown and subscribed; visible ones are hidden and unsubscribed, so both
	 * stores change together.
	 */
	public void toggleSubscription(final ChannelItem item)
	{
		final VoiceService client = voiceService.get();
		if (client == null) return;
		if (item instanceof ChannelItem.Named)
		{
			final String channel = ((ChannelItem.Named) item).getChannelName();
			if (channelStore.isHidden(channel))
			{
				channelStore.show(channel, client);
				subscriptions.subscribe(channel, client);
			}
			else
			{
				channelStore.hide(channel, client);
				subscriptions.unsubscribe(channel, client);
			}
		}
	}

	public void selectChannel(final String channelName)
	{
		updateBroadcastState(channelName);
	}

	public void publishChannelList(ImmutableList channels)
	{
		onChannelListChanged(channels);
	}

	/**
	 * Builds a fresh client, replacing any current one. The first call creates one ClientStarter
	 * that observes the process lifecycle: coming to the front calls startClient again, and
	 * leaving it drops pending restarts and releases the client. The new client is stored in
	 * voiceService before its keys load on a pool thread, so other methods see it while
	 * sendIntegerParams is still running.
	 */
	public void startClient()
	{
		synchronized (this)
		{
			if (clientStarter.get() == null)
			{
				final ClientStarter starter = new ClientStarter(AppContextProvider.getContext());
				// compareAndSet keeps a single starter even if another path set one in between.
				if (clientStarter.compareAndSet(null, starter))
				{
					starter.setOnStart(this::startClient);
					// Leaving the front also drops a pending restart (the reconnect 2 s after a lost
					// connection), which would start the client again in the background.
					starter.setOnStop(() ->
					{
						uiHandler.removeMessages(MainHandler.WHAT_RESTART_RADIO_CLIENT);
						releaseClient();
					});
					ProcessLifecycleOwner.get().getLifecycle().addObserver(starter);
				}
			}
			// The old client is logged out and session flags reset before the new one is built.
			if (voiceService.get() != null) releaseClient();
			VoiceService client = new VoiceService();
			client.setWorkerOption(500);
			client.getChannelManager().setListener((channels, users, userName) -> handleChannelsChanged(this, channels, users, userName));
			client.setListener(voiceListener);
			NotificationHandler notificationHandler = client.getNotificationHandlerValue();
			NotificationHandler.Config.Builder configBuilder = new NotificationHandler.Config.Builder();
			configBuilder.setListener(info -> displayUserToast(this, info));
			notificationHandler.configure(configBuilder.build());

			voiceService.set(client);
			// Slot 1 is left null, so its key stays unset in sendIntegerParams.
			final Integer[] keyIds = new Integer[] {
							KeyResIds.CLIENT_KEY,
							null,
							KeyResIds.CLIENT_CERT,
							KeyResIds.SERVER_CERT,
							KeyResIds.ROOT_CERT,
							KeyResIds.EXTRA_CERT
					};
			AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> initializeClient(client, keyIds));
			registerMediaButtonReceiver(AppContextProvider.getContext());
		}
	}

	/**
	 * Leaves the active channel and records it as left on OK; with no active channel all
	 * subscribed channels are left. The wake lock is released first in both cases.
	 */
	public void leaveCurrentChannel()
	{
		final VoiceService client = voiceService.get();
		if (client == null) return;
		releaseWakeLock();
		final Channel[] currentChannel = new Channel[1];
		client.getChannelManager().read((channels, users, userName) -> copyActiveChannel(currentChannel, channels, users, userName));
		final String currentChannelName = currentChannel[0] == null ? null : currentChannel[0].getName();
		if (currentChannelName != null)
		{
			final StatusRunnable callback = new StatusRunnable()
			{
				@Override
				public void run()
				{
					if (getStatus() == ResultStatus.OK) onLoggedInKeys(client, currentChannelName);
				}
			};
			client.leaveChannel(currentChannelName, callback, callback);
		}
		else
		{
			subscriptions.leaveAll(client);
		}
	}

	/**
	 * Returns null without a client. Otherwise starts from 10000 and 50000, which the neighborhood
	 * channel parameters or their defaults of 10 and 50 replace when that channel exists.
	 */
	public final int[] getRouteLimits()
	{
		final RadioClient client = voiceService.get();
		if (client == null) return null;
		final int[] values = { 10_000, 50_000 };
		client.getChannelManager().read((channels, users, userName) -> readRouteLimitsFrom(values, channels, users, userName));
		return values;
	}

	/**
	 * Only a connected client is asked; otherwise the callback never runs.
	 */
	public void sendInvitation(final String groupName, DConsumer<RadioClient.InvitationError, String> callback)
	{
		final RadioClient client = voiceService.get();
		if (client != null && client.isConnected())
		{
			client.createInvitation(groupName, callback);
		}
	}

	/**
	 * Listener to present ongoing invitations of radio channel
	 * @param callback callback for given invitation
	 */
	public void listenInvitations(final DConsumer<RadioClient.InvitationError, String> callback)
	{
		final RadioClient client = voiceService.get();
		if (client != null && client.isConnected())
		{
			client.createInvitation(null, callback);
		}
	}

	/**
	 * getAndSet lets only one caller log out a given client; the media-button receivers are
	 * unregistered even when no client was set.
	 */
	public void releaseClient()
	{
		VoiceService client = voiceService.getAndSet(null);
		if (client != null)
		{
			sessionStarted.set(false);
			micBusy.set(false);
			client.logout();
		}
		unregisterMediaButton(AppContextProvider.getContext());
	}

	public void clearLoginState()
	{
		clearCloudLogin();
	}

	/**
	 * True for every non-IDLE state, including pending start and stop requests, but only while
	 * connected.
	 */
	public boolean isRecording()
	{
		final RadioClient client = voiceService.get();
		return client != null && client.isConnected()
				&& recordingState.get() != RecordingButtonState.IDLE;
	}

	public void registerMediaButton()
	{
		registerMediaButtonReceiver(AppContextProvider.getContext());
	}

	public void setMicStateConsumer(final Consumer<Boolean> consumer)
	{
		this.micStateConsumer.set(consumer);
	}

	public void clearSelection()
	{
		final RadioClient client = voiceService.get();
		if (client == null)
		{
			return;
		}
		client.getChannelManager().select(null);
	}

	/**
	 * Disable current broadcast state
	 * @param channel channel name
	 */
	public void updateBroadcastState(String channel)
	{
		// Closes the channel; when it is broadcasting, a successful close is followed by
		// broadcasting on neighborhood.
		VoiceService client = voiceService.get();
		if (client == null) return;
		final Channel channelObj = client.getChannelManager().getChannel(channel);
		final Runnable callback = () -> joinNeighborhood(client);
		client.closeChannel(channel, channelObj == null || !channelObj.isBroadcasting() ? null : callback, null);
	}

	public final void unregisterMediaButton(final Context context)
	{
		// getAndSet makes unregistering happen once per registration; an IllegalArgumentException
		// from AudioManager is ignored.
		if (mediaButtonRegistered.getAndSet(false))
		{
			try
			{
				final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
				if (audioManager != null)
				{
					audioManager.unregisterMediaButtonEventReceiver(mediaButtonComponent);
				}
			}
			catch (IllegalArgumentException e)
			{
				// do nothing
			}
			LocalBroadcastManager.getInstance(context).unregisterReceiver(keyEventReceiver);
		}
	}

	public void addChannelSubscription(final VoiceService radioClient, final String currentChannel)
	{
		subscribeChannel(radioClient, currentChannel);
	}

	/**
	 * Check if is possible to request channel state.
	 *
	 * @param userName user nick
	 * @return `true` if asked for channel state
	 */
	public boolean requestChannelAccess(final String userName)
	{
		// Returns true when the request was sent; the result goes through onInvitationResult,
		// which subscribes the channel on OK.
		final VoiceService client = voiceService.get();
		if (client != null && client.isConnected())
		{
			client.showInvitation(userName, (errCode, channel) -> handleInvitationResult(client, errCode, channel));
			return true;
		}
		return false;
	}

	public final void registerMediaButtonReceiver(final Context context)
	{
		// Registers only when a record key is configured, and only once until unregistered; any
		// failure from AudioManager is swallowed after the local receiver is registered.
		if (!getKeyCodes(context).isEmpty() && !mediaButtonRegistered.getAndSet(true))
		{
			IntentFilter filter = new IntentFilter("ACTION_KEY_EVENT");
			LocalBroadcastManager.getInstance(context).registerReceiver(keyEventReceiver, filter);
			try
			{
				final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
				if (audioManager != null)
				{
					audioManager.registerMediaButtonEventReceiver(mediaButtonComponent);
				}
			}
			catch (Throwable e)
			{
				// do not crash
			}
		}
	}

	/**
	 * Needs a connected client and IDLE recording. "OFF" leaves the active channel and does
	 * nothing when none is active; the same channel does nothing; with no active channel it joins
	 * through joinChannelOrDefault. Otherwise it broadcasts on the new channel and, on success,
	 * leaves the previous one unless it is subscribed.
	 */
	public void switchToChannel(final String channelName)
	{
		// switch to channel
		VoiceService client = voiceService.get();
		if (client == null || !client.isConnected())
		{
			return;
		}
		if (recordingState.get() != RecordingButtonState.IDLE)
		{
			return;
		}
		final Channel[] currentChannel = new Channel[1];
		client.getChannelManager().read((channels, users, userName) -> fetchActiveChannel(currentChannel, channels, users, userName));
		if (currentChannel[0] != null && currentChannel[0].getName().equals(channelName))
		{
			return;
		}
		final boolean joinChannel = currentChannel[0] == null;
		final boolean turnOff = "OFF".equals(channelName);
		if (joinChannel && turnOff)
		{
			return;
		}
		else if (!joinChannel && turnOff)
		{
			leaveCurrentChannel();
		}
		else if (joinChannel)
		{
			joinChannelOrDefault(channelName);
		}
		else
		{
			final Channel previousChannel = currentChannel[0];
			client.broadcastChannel(channelName, () -> leaveIfUnsubscribed(previousChannel, client), null);
		}
	}

	public void onCloudLogin(pl.galnovex.core.mapcloud.model.LoginResult result)
	{
		updateCloudLogin(result);
	}

	/**
	 * Toggles the radio: with an active channel it stops any recording and leaves, otherwise it
	 * joins the default channel.
	 */
	public void ensureChannelSelected()
	{
		final RadioClient client = voiceService.get();
		if (client == null) return;
		final Channel[] channel = new Channel[1];
		client.getChannelManager().read((channels, users, userName) -> takeActiveChannel(channel, channels, users, userName));
		if (channel[0] != null)
		{
			if (isRecording())
			{
				stopRecording();
			}
			leaveCurrentChannel();
		}
		else
		{
			joinChannelOrDefault(null);
		}
	}

	public void onChannelJoined(VoiceService client, String channel)
	{
		markChannelJoined(client, channel);
	}

	public void rejoinAfterResume()
	{
		joinCurrentChannel();
	}

	/**
	 * Runs the action on the main thread once the session's first channel list has come, at once
	 * when it already has.
	 */
	public void runOnConnected(final Runnable action)
	{
		if (sessionStarted.get())
		{
			uiHandler.post(action);
		}
		else
		{
			connectedActions.add(action);
		}
	}

	/**
	 * True only when a client exists and reports a location; updateChannels uses it for the
	 * ownerless-channel enabled flag.
	 */
	public boolean isClientConnected()
	{
		final RadioClient client = voiceService.get();
		if (client == null) return false;
		return client.hasLocation();
	}

	public void readRouteLimitsFrom(int[] out, ChannelState.Channels channels, ChannelState.Users users, String userName)
	{
		readRouteLimits(out, channels, users, userName);
	}

	/**
	 * Finds the first active item in channelList and steps from it. With an own channel active it
	 * switches to the remembered private channel, or steps normally when none is remembered. With
	 * the remembered channel active it goes to neighborhood. In every other case it steps with
	 * selectDefaultChannel.
	 */
	public final void chooseNextChannel(final boolean forward)
	{
		// Holds the remembered private or owned channel from ownChannelStore, not the current
		// channel.
		final String currentChannel = ownChannelStore.get();
		final ChannelItem.Selectable nextChannel = (ChannelItem.Selectable) FluentIterable.from(channelList.get())
				.filter(CbRadioImpl::isActiveSelectable)
				.transform(CbRadioImpl::asSelectableItem)
				.filter(CbRadioImpl::isActiveItem)
				.first().orNull();

		if (nextChannel != null)
		{
			if (nextChannel instanceof ChannelItem.Owned)
			{
				if (currentChannel == null)
				{
					selectDefaultChannel(forward, false);
				}
				else
				{
					switchChannel(nextChannel.getChannelName(), currentChannel);
				}
			}
			else
			{
				if (Objects.equal(nextChannel.getChannelName(), currentChannel))
				{
					switchChannel(currentChannel, "neighborhood");
				}
				else
				{
					selectDefaultChannel(forward, false);
				}
			}
		}
		else
		{
			selectDefaultChannel(forward, false);
		}
	}

	/**
	 * Computes name, label, owner and short name of one channel and passes them to exactly one
	 * consumer: own channels to channelConsumer, other owners' channels to inviteeConsumer,
	 * ownerless channels to paramsConsumer with the raw parameters.
	 */
	public final void buildChannelEntry(final Channel channel, ChannelState.Channels channels, ChannelState.Users users,
										final ChannelParamsConsumer paramsConsumer,
										final ChannelItemConsumer channelConsumer,
										final ChannelSummaryConsumer inviteeConsumer,
										ArrayList<Channel> broadcastCache)
	{
		final String name = channel.getName();
		final String fullName = buildChannelLabel(channel, users);
		final String owner = channel.getOwner() == null ? null : users.getName(channel.getOwner().intValue());

		String shortName = null;

		if (channel.isOwning())
		{
			shortName = Strings.nullToEmpty(channel.getShortName());
			if (shortName.isEmpty())
			{
				// Own channels without a short name are all labelled "PRV".
				shortName = "PRV";
			}
		}
		else if (channel.getOwner() != null)
		{
			shortName = Strings.nullToEmpty(channel.getShortName());
			if (shortName.isEmpty())
			{
				// The cache is the sorted broadcast-only list; when none is passed one is built
				// for this call only.
				ArrayList<Channel> cache;
				if (broadcastCache != null)
				{
					cache = broadcastCache;
				}
				else
				{
					cache = new ArrayList<Channel>(channels.size());
					fillChannelList(cache, channels, true);
				}
				broadcastCache = cache;
				// Other owners' channels without a short name are numbered by their 1-based
				// position in that list, e.g. the third gives "PRV3"; a channel not in the list
				// gives "PRV0".
				shortName = String.format(Locale.getDefault(), "PRV%d", Integer.valueOf(cache.indexOf(channel) + 1));
			}
		}
		else if (shortNames.containsKey(name))
		{
			shortName = shortNames.get(name);
		}

		if (shortName == null)
		{
			// Ownerless channels not in shortNames use their first three letters in upper case.
			shortName = name.substring(0, 3).toUpperCase();
		}

		final int members = channel.getJoined().size();

		if (channel.isOwning())
		{
			channelConsumer.accept(name, shortName, fullName, members, channel.isBroadcasting(), channel.isJoined());
		}
		else if (channel.getOwner() != null)
		{
			inviteeConsumer.accept(name, shortName, fullName, members, channel.isBroadcasting(), channel.isJoined(), owner,
					channel.isInvitable());
		}
		else
		{
			paramsConsumer.accept(name, shortName, fullName, members, channel.isBroadcasting(), channel.isJoined(), channel.getParams());
		}
	}

	/**
	 * When connected, sets the user's name to channelName if it differs from the current name;
	 * onJoin runs on success and onFail receives a ChangeNameError. Nothing runs when not
	 * connected.
	 */
	public void joinChannel(final String channelName, final Runnable onJoin, final Consumer<ChangeNameError> onFail)
	{
		final VoiceService client = voiceService.get();
		if (client != null && client.isConnected())
		{
			client.getChannelManager().read((channels, users, userName) -> renameIfChanged(channelName, client, onJoin, onFail, channels, users, userName));
		}
	}

	public void addChannelEntry(final ImmutableList.Builder builder, final String name, final String shortName, final String fullName,
								final Integer members, final Boolean broadcasting, final Boolean subscribed)
	{
		addChannelItem(builder, name, shortName, fullName, members, broadcasting, subscribed);
	}

	public final void releaseTransmitLock()
	{
		if (RadioSettings.getInstance().getLocks() != null)
		{
			RadioSettings.getInstance().getLocks().releaseTransmitLock();
		}
	}

	/**
	 * Returns {@code true} when recording cannot go on; the recording state is reset then.
	 */
	public final boolean ensureConnected(VoiceService client)
	{
		if (client == null)
		{
			resetRecording();
			return true;
		}

		if (!client.isConnected())
		{
			client.stopRecord2();
			resetRecording();
			return true;
		}

		final Channel[] channels = new Channel[1];
		client.getChannelManager().read((active, users, userName) -> rememberActiveChannel(channels, active, users, userName));

		// Recording may go on only with an active channel that RadioSettings allows transmitting
		// on; otherwise the client's recording is stopped too.
		if (channels[0] != null && RadioSettings.getInstance().canTransmit(channels[0]
				.getName()))
		{
			return false;
		}
		client.stopRecord2();
		resetRecording();
		return true;
	}

	/**
	 * Arguments in order: name, short name, label, member count, broadcasting, joined, owner name,
	 * invitable.
	 */
	public interface ChannelSummaryConsumer extends EConsumer<String, String, String, Integer, Boolean, Boolean, String, Boolean>
	{
	}

	/**
	 * Arguments in order: name, short name, label, member count, broadcasting, joined.
	 */
	public interface ChannelItemConsumer extends XConsumer<String, String, String, Integer, Boolean, Boolean>
	{
	}

	/**
	 * Arguments as for ChannelItemConsumer plus the channel's raw parameter map.
	 */
	public interface ChannelParamsConsumer
			extends SConsumer<String, String, String, Integer, Boolean, Boolean, HashMap<Parameter, Object>>
	{
	}

	public enum RecordingButtonState
	{
		IDLE,
		RECORD_REQUEST,
		RECORDING,
		STOP_REQUEST
	}

	/**
	 * Runs on the main looper so restarts happen on the main thread whatever thread asked for
	 * them.
	 */
	public static class MainHandler extends Handler
	{
		static final int WHAT_RESTART_RADIO_CLIENT = 1;

		public final CbRadioImpl owner;

		public MainHandler(final CbRadioImpl owner)
		{
			super(Looper.getMainLooper());
			this.owner = owner;
		}

		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == WHAT_RESTART_RADIO_CLIENT)
			{
				// Removing queued duplicates makes a burst of restart requests, including the
				// delayed one after a lost connection, start the client only once.
				removeMessages(WHAT_RESTART_RADIO_CLIENT);
				owner.startClient();
			}
			super.handleMessage(msg);
		}
	}
}
