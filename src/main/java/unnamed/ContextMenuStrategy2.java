/*
 * Base for menu strategies where each operation either has a default here or throws a
 * RuntimeException, so a subclass must override every operation that is actually called on it.
 * Capability queries report false, except isAvailable, which reports true. createArguments yields
 * an empty Bundle, handleIntent ignores its input, and requestBlockadeInfo answers at once. The
 * only state is the per-instance tag, set once in the constructor.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.jni.BlockadeInfo;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.lambda.Consumer;

public abstract class ContextMenuStrategy2 {

	/**
	 * Assigned from PrefKeys.objectTag(this) when the object is built; the field is public and
	 * non-final, so any holder can overwrite it later.
	 */
	public String tag;
	
	public ContextMenuStrategy2() {
		this.tag = PrefKeys.objectTag(this);
	}

	/**
	 * Always throws, and so does buildMenu; neither default calls the other, so a subclass must
	 * override whichever of the two its callers use.
	 */
	public void buildMenuItems(RoutePointListener routePointListener, boolean favoriteAdded, boolean pointsHashesEqual,
									int addItemFromTips) {
		throw new RuntimeException("Method invoked on ContextMenuStrategy class instance, should be invoked on one of its subclasses");
	}
	
	public void buildMenu(RoutePointListener routePointListener, boolean favoriteAdded, boolean pointsHashesEqual,
            int addItemFromTips) {
		throw new RuntimeException("Method invoked on ContextMenuStrategy class instance, should be invoked on one of its subclasses");
	}
	
	public boolean isAvailable() {
		return true;
	}
	
	public boolean canEdit() {
		return false;
	}
	
	public boolean canDelete() {
		return false;
	}
	
	public boolean canSetAsHome() {
		return false;
	}
	
	public boolean canNavigateUp() {
		return false;
	}
	
	public boolean canShare() {
		return false;
	}

	public boolean isVisibleOnMap() {
		return false;
	}
	
	public void handleIntent(Intent intent) {}
	
	/**
	 * This and the other throwing defaults fail loudly at runtime when a subclass forgets an
	 * override, rather than doing nothing.
	 */
	public void onClick() {
		throw new RuntimeException("Not implemented!");
	}
	
	public void showOnMap() {
		throw new RuntimeException("Not implemented!");
	}
	
	public void addToRoute(RoutePointListener routePoint) {
		throw new RuntimeException("Not implemented!");
	}
	
	public boolean isEnabled() {
		return false;
	}
	
	public void refresh() {
		throw new RuntimeException("Not implemented!");
	}
	
	public void load() {
		throw new RuntimeException("Not implemented!");
	}
	
	public void openDetails(RoutePointListener routePoint) {
		throw new RuntimeException("Not implemented!");
	}
	
	/**
	 * Each call returns a fresh empty Bundle, so a caller can fill it without affecting other
	 * callers.
	 */
	public Bundle createArguments() {
		return new Bundle();
	}
	
	public void startNavigation() {
		throw new RuntimeException("Not implemented!");
	}
	
	public void onRemove() {
		throw new RuntimeException("Not implemented!");
	}
	
	public void setSubtitle(StringValue subtitle) {
		throw new RuntimeException("Not implemented!");
	}
	
	public void setTitle(StringValue title) {
		throw new RuntimeException("Not implemented!");
	}
	
	public void attachListener(PlaybackCallback contextInfoListener) {
		throw new RuntimeException("Not implemented!");
	}
	
	public void onFavoriteChanged(RoutePointListener view) {
		throw new RuntimeException("Not implemented!");
	}
	
	public void setFavorite(RoutePointListener routePoint, boolean favorite) {
		throw new RuntimeException("Not implemented!");
	}
	
	public boolean isSelectable() {
		return false;
	}
	
	public boolean hasChanges() {
		return false;
	}
	
	public void onRangeChanged(long position, long rangeFrom, boolean reset) {
		throw new RuntimeException("Not implemented!");
	}
	
	public void undoLastAction() {
		throw new RuntimeException("Not implemented!");
	}

	public void shareItem(RoutePointListener routePoint) {
		throw new RuntimeException("Not implemented!");
	}
	
	public void markAsRead(RoutePointListener routePoint, boolean read) {
		throw new RuntimeException("Not implemented!");
	}
	
	public void releaseResources() {
		throw new RuntimeException("Not implemented!");
	}
	
	public boolean isHidden() {
		return false;
	}
	
	public void dismiss() {
		throw new RuntimeException("Not implemented!");
	}

	/**
	 * Completes synchronously by passing null to the callback, so a caller must accept a null
	 * BlockadeInfo; a null callback throws NullPointerException here.
	 */
	public void requestBlockadeInfo(Consumer<BlockadeInfo> callback) {
		callback.accept(null);
	}

	public void setListener(PlaybackCallback listener) {
		throw new RuntimeException("Not implemented!");
	}

}
