/*
 * Turns billing callbacks into log records and hands each one to a LogEventSender: every report
 * method starts from the shared baseEvent header, attaches one payload through a zzku builder,
 * builds it with zzi and sends it. The header is mutable state: reportStatus, reportCode,
 * reportCount and reportSize replace baseEvent with a rebuilt header whose zzc field holds their
 * int argument, so every later record carries that value. A nonzero long argument instead sets zze
 * on a header used for that one record and never stored back. Every method catches Throwable and
 * only logs it under the BillingLogger tag, so no failure reaches the caller.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjj;
import com.google.android.gms.internal.play_billing.zzjl;
import com.google.android.gms.internal.play_billing.zzjn;
import com.google.android.gms.internal.play_billing.zzjp;
import com.google.android.gms.internal.play_billing.zzjq;
import com.google.android.gms.internal.play_billing.zzju;
import com.google.android.gms.internal.play_billing.zzjx;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzka;
import com.google.android.gms.internal.play_billing.zzkd;
import com.google.android.gms.internal.play_billing.zzke;
import com.google.android.gms.internal.play_billing.zzkg;
import com.google.android.gms.internal.play_billing.zzko;
import com.google.android.gms.internal.play_billing.zzku;
import com.google.android.gms.internal.play_billing.zzkw;
import com.google.android.gms.internal.play_billing.zzld;
import com.google.android.gms.internal.play_billing.zzlg;
import com.google.android.gms.internal.play_billing.zzlk;

public final class BillingEventLogger implements BillingEventReporter {
    /**
     * Single sender used by all reports, created once per logger from the given Context.
     */
    public final LogEventSender eventLogger;
    /**
     * Header merged into every outgoing record; not final because four report methods overwrite
     * it, and those changes persist for all later calls.
     */
    public zzkg baseEvent;

    public BillingEventLogger(Context context, zzkg defBaseEvent) {
        this.eventLogger = new LogEventSender(context);
        this.baseEvent = defBaseEvent;
    }

    /**
     * Sends a record whose request section names ProxyBillingBroadcastReceiver, carries the
     * constant 2 via zze and the given reason via zzd, on top of the unchanged baseEvent.
     */
    @Override // unnamed.BillingEventReporter
    public final void reportEvent(zzld reason) {
        try {
            zzku builder = zzkw.zza();
            builder.zzp(this.baseEvent);
            zzka requestBuilder = zzkd.zza();
            requestBuilder.zzc("ProxyBillingBroadcastReceiver");
            requestBuilder.zze(2);
            requestBuilder.zzd(reason);
            builder.zzd(requestBuilder);
            zzkw logEvent = (zzkw) builder.zzi();
            this.eventLogger.send(logEvent);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Stores code into baseEvent first, then re-sends the event with the zza flag of its zze
     * sub-message set to totalSize. Example: code 3 with syncEvents 0 sends the header with zzc 3;
     * code 3 with syncEvents 500 sends zzc 3 plus zze 500, yet the stored header keeps only zzc 3,
     * so a later reportLog carries no 500.
     */
    @Override // unnamed.BillingEventReporter
    public final void reportStatus(zzjl injector, int code, long syncEvents, boolean totalSize) {
        try {
            zzke statusBuilder = (zzke) this.baseEvent.zzq();
            statusBuilder.zzc(code);
            // Writing back here is what makes the code stick for later reports, unlike the
            // syncEvents overlay below.
            this.baseEvent = (zzkg) statusBuilder.zzi();
            zzjj eventBuilder = (zzjj) injector.zzq();
            // The flag builder starts from the event's own zze sub-message before zza sets
            // totalSize, and is reattached to the event through zzd.
            zzko flagsBuilder = (zzko) injector.zze().zzq();
            flagsBuilder.zza(totalSize);
            eventBuilder.zzd(flagsBuilder);
            zzjl event = (zzjl) eventBuilder.zzi();
            zzkg details;
            // Zero means no per-call value and the stored header is sent as is; any other value is
            // set via zze on a header used only for this record.
            if (syncEvents == 0) {
                details = this.baseEvent;
            } else {
                zzke detailsBuilder = (zzke) this.baseEvent.zzq();
                detailsBuilder.zze(syncEvents);
                details = (zzkg) detailsBuilder.zzi();
            }
            logEventInternal(event, details);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Same flag-and-overlay path as reportStatus, but baseEvent is left untouched.
     */
    @Override // unnamed.BillingEventReporter
    public final void reportDuration(zzjl returns, long key, boolean jobName) {
        try {
            zzjj eventBuilder = (zzjj) returns.zzq();
            zzko flagsBuilder = (zzko) returns.zze().zzq();
            flagsBuilder.zza(jobName);
            eventBuilder.zzd(flagsBuilder);
            zzjl event = (zzjl) eventBuilder.zzi();
            zzkg details;
            if (key == 0) {
                details = this.baseEvent;
            } else {
                zzke detailsBuilder = (zzke) this.baseEvent.zzq();
                detailsBuilder.zze(key);
                details = (zzkg) detailsBuilder.zzi();
            }
            logEventInternal(event, details);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Shared sender for zzjl events: a null event is dropped without a record, otherwise it is
     * attached via zza to the given header. It catches its own failures too, so callers need no
     * extra handling.
     */
    public final void logEventInternal(zzjl injector, zzkg job) {
        if (injector == null) {
            return;
        }
        try {
            zzku builder = zzkw.zza();
            builder.zzp(job);
            builder.zza(injector);
            zzkw logEvent = (zzkw) builder.zzi();
            this.eventLogger.send(logEvent);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * A null result is ignored and nothing is sent; otherwise the result goes in via zzr under the
     * current header.
     */
    @Override // unnamed.BillingEventReporter
    public final void reportResult(zzlk resultEvent) {
        if (resultEvent == null) {
            return;
        }
        try {
            zzku builder = zzkw.zza();
            builder.zzp(this.baseEvent);
            builder.zzr(resultEvent);
            this.eventLogger.send((zzkw) builder.zzi());
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Unlike reportResult there is no null check; a null error is passed on to zzq, and anything
     * thrown is caught below.
     */
    @Override // unnamed.BillingEventReporter
    public final void reportError(zzlg error) {
        try {
            LogEventSender logEventSender = this.eventLogger;
            zzku builder = zzkw.zza();
            builder.zzp(this.baseEvent);
            builder.zzq(error);
            logEventSender.send((zzkw) builder.zzi());
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Attaches the request via zzc on the current header, with no overlay.
     */
    @Override // unnamed.BillingEventReporter
    public final void reportRequest(zzjx key) {
        try {
            zzku builder = zzkw.zza();
            builder.zzp(this.baseEvent);
            builder.zzc(key);
            zzkw logEvent = (zzkw) builder.zzi();
            this.eventLogger.send(logEvent);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Sends a request section holding the constant 4 and PLAY_BILLING_ACTIVITY_CREATED_ACTION,
     * attached via zze; key follows the same zero-or-overlay rule as the other long arguments.
     */
    @Override // unnamed.BillingEventReporter
    public final void reportTime(long key) {
        try {
            zzka requestBuilder = zzkd.zza();
            requestBuilder.zze(4);
            requestBuilder.zza(zzjz.PLAY_BILLING_ACTIVITY_CREATED_ACTION);
            zzkd request = (zzkd) requestBuilder.zzi();
            zzku builder = zzkw.zza();
            zzkg details;
            if (key == 0) {
                details = this.baseEvent;
            } else {
                zzke detailsBuilder = (zzke) this.baseEvent.zzq();
                detailsBuilder.zze(key);
                details = (zzkg) detailsBuilder.zzi();
            }
            builder.zzp(details);
            builder.zze(request);
            zzkw logEvent = (zzkw) builder.zzi();
            this.eventLogger.send(logEvent);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Like reportTime but with IN_APP_BILLING_RESULT_UPDATE_ACTION, plus the response code and
     * debug message in a zzjq sub-builder when result is non-null; a null result still sends the
     * record, only without that part.
     */
    @Override // unnamed.BillingEventReporter
    public final void reportBillingResult(com.android.billingclient.api.BillingResult result, long index) {
        try {
            zzka requestBuilder = zzkd.zza();
            requestBuilder.zze(4);
            requestBuilder.zza(zzjz.IN_APP_BILLING_RESULT_UPDATE_ACTION);
            if (result != null) {
                zzjq responseCodeBuilder = zzju.zza();
                responseCodeBuilder.zzp(result.getResponseCode());
                responseCodeBuilder.zzb(result.getDebugMessage());
                requestBuilder.zzb(responseCodeBuilder);
            }
            zzku builder = zzkw.zza();
            zzkg details;
            if (index == 0) {
                details = this.baseEvent;
            } else {
                zzke detailsBuilder = (zzke) this.baseEvent.zzq();
                detailsBuilder.zze(index);
                details = (zzkg) detailsBuilder.zzi();
            }
            builder.zzp(details);
            builder.zzd(requestBuilder);
            zzkw logEvent = (zzkw) builder.zzi();
            this.eventLogger.send(logEvent);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * zzjp counterpart of reportDuration: the flag goes into the sub-message read through zzc, and
     * the record is sent through logEventBuilderInternal.
     */
    @Override // unnamed.BillingEventReporter
    public final void reportSession(zzjp persistent, long debugForced, boolean isPipeline) {
        try {
            zzjn eventBuilder = (zzjn) persistent.zzq();
            zzko flagsBuilder = (zzko) persistent.zzc().zzq();
            flagsBuilder.zza(isPipeline);
            eventBuilder.zzc(flagsBuilder);
            zzjp event = (zzjp) eventBuilder.zzi();
            zzkg details;
            if (debugForced == 0) {
                details = this.baseEvent;
            } else {
                zzke detailsBuilder = (zzke) this.baseEvent.zzq();
                detailsBuilder.zze(debugForced);
                details = (zzkg) detailsBuilder.zzi();
            }
            logEventBuilderInternal(event, details);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Persists index into baseEvent, then sends via reportInfo, so this record already carries the
     * new value; reportCount does the same for zzjl events.
     */
    @Override // unnamed.BillingEventReporter
    public final void reportCode(zzjp appVersionCode, int index) {
        try {
            zzke statusBuilder = (zzke) this.baseEvent.zzq();
            statusBuilder.zzc(index);
            this.baseEvent = (zzkg) statusBuilder.zzi();
            reportInfo(appVersionCode);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Sends with the stored header and no per-call overlay.
     */
    @Override // unnamed.BillingEventReporter
    public final void reportLog(zzjl returns) {
        try {
            logEventInternal(returns, this.baseEvent);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    @Override // unnamed.BillingEventReporter
    public final void reportInfo(zzjp persistent) {
        try {
            logEventBuilderInternal(persistent, this.baseEvent);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Order matters: the header must be rebuilt before reportLog reads baseEvent, or the record
     * would carry the previous index.
     */
    @Override // unnamed.BillingEventReporter
    public final void reportCount(zzjl injector, int index) {
        try {
            zzke statusBuilder = (zzke) this.baseEvent.zzq();
            statusBuilder.zzc(index);
            this.baseEvent = (zzkg) statusBuilder.zzi();
            reportLog(injector);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Combines reportCount's persistent key update with a per-call deviceId overlay; deviceId 0
     * sends the freshly stored header.
     */
    @Override // unnamed.BillingEventReporter
    public final void reportSize(zzjl total, int key, long deviceId) {
        try {
            zzke statusBuilder = (zzke) this.baseEvent.zzq();
            statusBuilder.zzc(key);
            zzkg details = (zzkg) statusBuilder.zzi();
            this.baseEvent = details;
            // The overlay starts from the just-stored header, so the record carries both key and
            // deviceId, but only key survives in baseEvent.
            if (deviceId != 0) {
                zzke detailsBuilder = (zzke) details.zzq();
                detailsBuilder.zze(deviceId);
                details = (zzkg) detailsBuilder.zzi();
            }
            logEventInternal(total, details);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * zzjp twin of logEventInternal, attaching the event via zzb; a null event is dropped without
     * a record.
     */
    public final void logEventBuilderInternal(zzjp injector, zzkg job) {
        if (injector == null) {
            return;
        }
        try {
            zzku builder = zzkw.zza();
            builder.zzp(job);
            builder.zzb(injector);
            this.eventLogger.send((zzkw) builder.zzi());
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }
}
