/*
 * Abstract base for a rate-a-user screen that exposes observable title and subtitle text plus two
 * one-shot event streams, one for rating notes and one for mute. The like, dislike and abuse entry
 * points all funnel into the abstract applyNote and return its boolean unchanged. toEvent lets
 * subclasses turn the UserNote they applied into the matching Event.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel;

import kotlin.NoWhenBranchMatchedException;

import pl.galnovex.cb.api.model.UserNote;
import pl.galnovex.core.mvvm.SchedulersViewModel;

import unnamed.ProviderRegistry;
import unnamed.LiveValue;
import unnamed.SingleLiveEvent;

public abstract class CbRateUserViewModelBase extends SchedulersViewModel {

    public enum Event {
        LIKE,
        DISLIKE,
        ABUSE,
        MUTE,
    }


    public final LiveValue<String> titleText = new LiveValue<>();

    public final LiveValue<String> subtitleText = new LiveValue<>();

    public final SingleLiveEvent<Event> noteEvents = new SingleLiveEvent<>();

    public final SingleLiveEvent<Event> muteEvents = new SingleLiveEvent<>();


    public CbRateUserViewModelBase(ProviderRegistry appSchedulers) {
        super(appSchedulers);
    }


    public final LiveValue<String> getTitleText() {
        return this.titleText;
    }

    public final LiveValue<String> getSubtitleText() {
        return this.subtitleText;
    }

    public final SingleLiveEvent<Event> getNoteEvents() {
        return this.noteEvents;
    }


    public final SingleLiveEvent<Event> getMuteEvents() {
        return this.muteEvents;
    }


    public boolean rateLike() {
        return this.applyNote(UserNote.LIKE);
    }

    public boolean rateDislike() {
        return this.applyNote(UserNote.DISLIKE);
    }

    public boolean rateAbuse() {
        return this.applyNote(UserNote.ABUSE);
    }


    /**
     * Maps the three rating notes to the Event constants of the same name; any other UserNote
     * value throws NoWhenBranchMatchedException, so Event.MUTE is never produced here.
     */
    public final Event toEvent(UserNote note) {
        switch (note) {
            case LIKE : {
                return Event.LIKE;
            }
            case DISLIKE : {
                return Event.DISLIKE;
            }
            case ABUSE : {
                return Event.ABUSE;
            }
            default : {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Subclasses decide what applying a note means; the result is passed straight back through
     * rateLike, rateDislike and rateAbuse.
     */
    public abstract boolean applyNote(UserNote note);
}
