/*
 * Turns VoiceService events into UI updates and into changes of the shared state held by
 * CbRadioImpl, which it reaches through that class's static accessors. It drives the later steps
 * of the recording state machine, asks for and abandons audio focus for sending and receiving, and
 * holds or releases Bluetooth SCO locks when the client asks for them. It also computes the peak
 * level of incoming audio for the meter and shows who is speaking on which channel. A connection
 * change resets the session flags and schedules a client restart two seconds later.
 */
package pl.galnovex.cbui.radio;

import com.google.common.primitives.Shorts;

import java.util.concurrent.atomic.AtomicReference;

import pl.galnovex.cb.api.model.Channel;
import pl.galnovex.cb.api.model.LoginResult;
import pl.galnovex.cb.client.RadioClient;
import pl.galnovex.cb.client.VoiceService;
import pl.galnovex.cbui.map.ui.mvvm.cb.model.AvatarService;
import pl.galnovex.core.Bluetooth;
import pl.galnovex.common.util.lambda.Consumer;
import pl.galnovex.common.util.lambda.Producer;

import unnamed.BaseVoiceListener;
import unnamed.CbRadioUi;
import unnamed.ChannelState;
import unnamed.RadioSettings;
import unnamed.RadioUser;

public class VoiceListener
	extends BaseVoiceListener
{
	/**
	 * True while transmit audio focus is held, so stopVoice abandons it only once.
	 */
	public boolean voiceStarted;
	/**
	 * True while receive audio focus is held, so releaseVoiceIfHeld abandons it only once.
	 */
	public boolean audioHeld;
	public final CbRadioImpl radio;

	public VoiceListener(CbRadioImpl radio)
	{
		super();
		this.radio = radio;
	}

	/**
	 * Shows the speaker for a voice session; if the first read finds no matching user and channel,
	 * the same reader runs once more through readLater.
	 */
	public static void showSpeaker(int session, int channelIndex, VoiceService client)
	{
		boolean[] found = { false };
		ChannelState.Reader reader = (channels, users, userName) -> readSpeaker(found, session, channelIndex, channels, users, userName);
		client.getChannelManager().read(reader);
		if (!found[0])
		{
			client.getChannelManager().readLater(() -> readChannels(client, reader));
		}
	}

	/**
	 * Both lock helpers report TRUE as the first value and pass the Bluetooth result as the
	 * second.
	 */
	public static void reportLockAcquired(VoiceService.BooleanCallback callback, Boolean result)
	{
		callback.onResult(Boolean.TRUE, result);
	}

	/**
	 * out[0] is the channel currently broadcast on and out[1] the channel with the given id;
	 * either may be null.
	 */
	public static void readChannelPair(Channel[] out, int channelIndex, ChannelState.Channels channels, ChannelState.Users users,
									   String userName)
	{
		out[0] = channels.find(Channel::isBroadcasting);
		out[1] = channels.getById(channelIndex);
	}

	public static void readSpeaker(boolean[] found, int session, int channelIndex, ChannelState.Channels channels,
								   ChannelState.Users users, String userName)
	{
		Integer userId = users.getUserId(session);
		if (userId != null)
		{
			String name = users.getName(userId);
			String avatarId = users.getAvatarId(userId);
			Channel channel = channels.getById(channelIndex);
			if (name != null && channel != null)
			{
				// found is set even when RadioUser.create returns null, so then only the channel
				// name is shown and no retry follows.
				RadioUser user = RadioUser.create(name, avatarId, channels, users);
				if (user != null)
				{
					CbRadioUi.getInstance().setSpeakerUser(user);
				}
				CbRadioUi.getInstance().setSpeakerChannel(channel.getName());
				found[0] = true;
			}
		}
	}

	public static void readChannels(VoiceService client, ChannelState.Reader reader)
	{
		client.getChannelManager().read(reader);
	}

	public static void releaseConnection(Bluetooth bluetooth, Bluetooth.ScoConnectionLock connection)
	{
		bluetooth.release(connection);
	}

	public static void reportCallbackAcquired(VoiceService.BooleanCallback callback, Boolean result)
	{
		callback.onResult(Boolean.TRUE, result);
	}

	@Override
	public void onStreamId(int id)
	{
		boolean inverse = RadioSettings.getInstance().isAudioFocusEnabled();

		CbRadioUi.getInstance().setTalkState(0, id);
		CbRadioUi.getInstance().setRecording(true);
		// Moves a pending start request to RECORDING; the compare-and-set leaves other states
		// alone.
		CbRadioImpl.getRecordingStateRef(radio)
				.compareAndSet(CbRadioImpl.RecordingButtonState.RECORD_REQUEST, CbRadioImpl.RecordingButtonState.RECORDING);
		Consumer consumer = (Consumer) CbRadioImpl.getMicStateConsumerRef(radio).get();
		if (consumer != null)
		{
			consumer.accept(Boolean.TRUE);
		}
		// Transmit focus is requested only when the audio-focus setting is on.
		startVoice(inverse);
	}

	@Override
	public void onPosition(double latitude, double longitude)
	{
		// The first position after micBusy was cleared triggers one channel refresh; later
		// positions do nothing until a connection change or release clears it.
		if (!CbRadioImpl.getMicBusy(radio).getAndSet(true))
		{
			RadioClient radioClient = (VoiceService) CbRadioImpl.getVoiceServiceRef(radio).get();
			if (radioClient == null) return;
			radioClient.getChannelManager().refresh();
		}
	}

	private void releaseVoiceIfHeld()
	{
		if (audioHeld)
		{
			RadioSettings.getInstance().abandonReceiveFocus();
			audioHeld = false;
		}
	}

	@Override
	public void onConnectionChanged(final boolean connected)
	{
		// Runs for both connect and disconnect: the session must send onReadyEvent and a new first
		// snapshot before CbRadioImpl processes channels again.
		CbRadioImpl.getSessionActiveFlag(radio).set(false);
		CbRadioImpl.getSessionStartedFlag(radio).set(false);
		CbRadioImpl.getMicBusy(radio).set(false);
		CbRadioUi.getInstance().onDisconnected();
		// Delayed restart; MainHandler drops duplicates and the lifecycle stop hook removes it
		// when the app leaves the front.
		CbRadioImpl.getUiHandler(radio).sendEmptyMessageDelayed(CbRadioImpl.MainHandler.WHAT_RESTART_RADIO_CLIENT, 2000L);
		stopVoice();
		releaseVoiceIfHeld();
	}

	@Override
	public void onLoginResult(LoginResult loginResult)
	{
		CbRadioImpl.getLoginResultRef(radio).set(loginResult);
		if (loginResult.getAvatar() != null)
		{
			// The name is left empty here; updateChannels sets the profile name with the next
			// snapshot.
			CbRadioUi.getInstance().setProfile("", loginResult.getAvatar().getId());

			final AvatarService avatarService = AvatarService.fromAvatar(loginResult.getId(), loginResult.getAvatar());
			CbRadioImpl.getAvatarServiceRef(radio).set(avatarService);
			CbRadioUi.getInstance().setAvatarService(avatarService);
		}
	}

	/**
	 * Takes the lock out of the reference and releases it on the main thread one second later.
	 */
	private void disconnectBluetooth(final AtomicReference<Bluetooth.ScoConnectionLock> btReference)
	{
		Bluetooth.ScoConnectionLock callback = btReference.getAndSet(null);
		if (callback != null)
		{
			Bluetooth bluetooth = (Bluetooth) CbRadioImpl.getBluetoothRef(radio).get();
			if (bluetooth != null)
			{
				CbRadioImpl.getUiHandler(radio).postDelayed(() -> releaseConnection(bluetooth, callback), 1000L);
			}
		}
	}

	@Override
	public void onError(VoiceService.Listener.Error code)
	{

	}

	/**
	 * End of a transmission: the two compare-and-set steps move both RECORDING and STOP_REQUEST to
	 * IDLE, while RECORD_REQUEST stays. It then drops transmit focus, tells the mic consumer false
	 * and releases the transmit SCO lock.
	 */
	@Override
	public void onStateChange(int state)
	{
		CbRadioUi.getInstance().setLevel(0.0F);
		CbRadioUi.getInstance().setRecording(false);
		AtomicReference recordingState = CbRadioImpl.getRecordingStateRef(radio);
		recordingState.compareAndSet(CbRadioImpl.RecordingButtonState.RECORDING, CbRadioImpl.RecordingButtonState.STOP_REQUEST);
		CbRadioImpl.getRecordingStateRef(radio)
				.compareAndSet(CbRadioImpl.RecordingButtonState.STOP_REQUEST, CbRadioImpl.RecordingButtonState.IDLE);
		stopVoice();
		Consumer consumer = (Consumer) CbRadioImpl.getMicStateConsumerRef(radio).get();
		if (consumer != null)
		{
			consumer.accept(Boolean.FALSE);
		}
		disconnectBluetooth(CbRadioImpl.getBluetoothCallbackRef(radio));
	}

	@Override
	public void onCode(int seconds)
	{
		CbRadioUi.getInstance().setCounter(seconds);
	}

	@Override
	public void onPair(int onTime, final int offTime)
	{
		CbRadioUi.getInstance().setTalkState(onTime, offTime);
	}

	/**
	 * Requests receive focus when held is true; false only clears the flag without abandoning
	 * focus.
	 */
	private void setAudioHeld(boolean held)
	{
		this.audioHeld = held;
		if (held)
		{
			RadioSettings.getInstance().requestReceiveFocus();
		}
	}

	/**
	 * Switches from the channel being broadcast on to the channel with the given id, but only when
	 * both exist and the target is private or owned.
	 */
	private void handleChannelSwitch(int channelIndex)
	{
		RadioClient radioClient = (VoiceService) CbRadioImpl.getVoiceServiceRef(radio).get();
		if (radioClient == null) return;

		final Channel[] channels = new Channel[2];
		radioClient.getChannelManager().read((all, users, userName) -> readChannelPair(channels, channelIndex, all, users, userName));
		if (channels[0] != null && channels[1] != null && (channels[1].isPrivate() || channels[1].isOwning()))
		{
			CbRadioImpl.applyChannelSwitch(radio, channels[0].getName(), channels[1].getName());
		}
	}

	/**
	 * The new lock is acquired before the old one is released, so at no point between the two
	 * calls is neither held. A null new lock leaves the reference empty.
	 */
	private void swapBluetoothCallback(final AtomicReference<Bluetooth.ScoConnectionLock> ref, final Consumer<Boolean> consumer)
	{
		Bluetooth bluetooth = (Bluetooth) CbRadioImpl.getBluetoothRef(radio).get();
		if (bluetooth != null)
		{
			Bluetooth.ScoConnectionLock old = ref.getAndSet(null);
			Bluetooth.ScoConnectionLock callback = consumer == null ? bluetooth.acquire() : bluetooth.acquireWithCallback(consumer);
			if (old != null)
			{
				bluetooth.release(old);
			}
			if (callback != null)
			{
				ref.set(callback);
			}
		}
	}

	@Override
	public void onLockRequest(final VoiceService.BooleanCallback callback)
	{
		// Applies the volume from settings before the lock decision.
		Producer<Float> producer = RadioSettings.getInstance().getVolumeProducer();
		VoiceService client = (VoiceService) CbRadioImpl.getVoiceServiceRef(radio).get();
		if (producer != null && client != null)
		{
			client.setVolume2(producer.produce().floatValue());
		}

		Bluetooth bluetooth = (Bluetooth) CbRadioImpl.getBluetoothRef(radio).get();
		// With SCO enabled the result arrives later through the Bluetooth callback; otherwise the
		// client gets (FALSE, FALSE) at once.
		if (bluetooth != null && bluetooth.isScoEnabled())
		{
			swapBluetoothCallback(CbRadioImpl.getPendingBtCallbackRef(radio), result -> reportLockAcquired(callback, result));
			return;
		}
		callback.onResult(Boolean.FALSE, Boolean.FALSE);
	}

	@Override
	public void onVoiceLevelEvent(int level)
	{

	}

	@Override
	public void onPacketReceived(int received, int lost)
	{

	}

	/**
	 * End of a received transmission: clears the speaker display and level, drops receive focus
	 * and releases the receive SCO lock after a delay. The duration argument is passed as the
	 * channel id to handleChannelSwitch.
	 */
	@Override
	public void onProtectedEvent(final int channels, final int endDate, final int duration, int txLimit, final int rxLimit)
	{
		CbRadioUi.getInstance().setLevel(0.0F);
		CbRadioUi.getInstance().setReceiving(false);
		CbRadioUi.getInstance().clearSpeaker();
		CbRadioUi.getInstance().refresh();
		releaseVoiceIfHeld();
		disconnectBluetooth(CbRadioImpl.getPendingBtCallbackRef(radio));
		handleChannelSwitch(duration);
	}

	@Override
	public void onBytesSent(int bytes)
	{

	}

	@Override
	public void onReadyEvent()
	{
		// Lets CbRadioImpl.onChannelsChanged process snapshots from now on.
		CbRadioImpl.getSessionActiveFlag(radio).set(true);
	}

	/**
	 * Peak meter over 16-bit little-endian samples; Shorts.fromBytes takes the high byte first,
	 * hence in[i + 1] before in[i]. Samples 1000 and -16384 give 16384 / 32767, about 0.5; -32768
	 * gives 32768, just above 1.0. The stereo flag is not used, so both channels count.
	 */
	@Override
	public void onBytes(byte[] in, int offset, int bytes, boolean stereo)
	{
		if (in != null && bytes > 0)
		{
			int level = 0;
			for (int i = offset; i < offset + bytes; i += 2)
			{
				int value = Shorts.fromBytes(in[i + 1], in[i]);
				if (value < 0)
				{
					value = -value;
				}
				if (level < value)
				{
					level = value;
				}
			}
			CbRadioUi.getInstance().setLevel(level / 32767.0F);
		}
	}

	/**
	 * Same flow as onLockRequest for the transmit lock, without setting the volume.
	 */
	@Override
	public void onLockCallback(final VoiceService.BooleanCallback callback)
	{
		Bluetooth bluetooth = (Bluetooth) CbRadioImpl.getBluetoothRef(radio).get();
		if (bluetooth != null && bluetooth.isScoEnabled())
		{
			swapBluetoothCallback(CbRadioImpl.getBluetoothCallbackRef(radio), result -> reportCallbackAcquired(callback, result));
			return;
		}
		callback.onResult(Boolean.FALSE, Boolean.FALSE);
	}

	/**
	 * Records whether transmit focus was requested so stopVoice abandons it only then.
	 */
	private void startVoice(boolean echoCancellation)
	{
		voiceStarted = echoCancellation;
		if (echoCancellation)
		{
			RadioSettings.getInstance().requestTransmitFocus();
		}
	}

	private void stopVoice()
	{
		if (voiceStarted)
		{
			RadioSettings.getInstance().abandonTransmitFocus();
			voiceStarted = false;
		}
	}

	@Override
	public void onSize(int size)
	{

	}

	@Override
	public void onTriple(final int session, final int offTime, final int channelIndex)
	{
		// The audio-focus setting decides whether receive focus is requested for this
		// transmission.
		boolean inverse = RadioSettings.getInstance().isAudioFocusEnabled();

		CbRadioUi.getInstance().setReceiving(true);
		final VoiceService client = (VoiceService) CbRadioImpl.getVoiceServiceRef(radio).get();
		if (client != null)
		{
			setAudioHeld(inverse);
			// The speaker lookup is posted to the main thread, where showSpeaker updates the UI.
			CbRadioImpl.getUiHandler(radio).post(() -> showSpeaker(session, channelIndex, client));
		}
	}
}
