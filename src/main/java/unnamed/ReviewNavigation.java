package unnamed;

import pl.galnovex.common.jni.NavigationInfo;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes navigation info to the update use case and navigates on the outcome it reports.
 * @property updateNavigationInfoUseCase A use case that handles navigation info updates.
 * @property applicationNavigator A navigator used to navigate within the application.
 */
public final class ReviewNavigation {
    public final NavigationInfoFlow updateNavigationInfoUseCase;
    public final SearchNavigator applicationNavigator;

    public ReviewNavigation(NavigationInfoFlow updateNavigationInfoUseCase, SearchNavigator applicationNavigator) {
        Intrinsics.checkNotNullParameter(updateNavigationInfoUseCase, "updateNavigationInfoUseCase");
        Intrinsics.checkNotNullParameter(applicationNavigator, "applicationNavigator");
        this.updateNavigationInfoUseCase = updateNavigationInfoUseCase;
        this.applicationNavigator = applicationNavigator;
    }

    /**
     * Handles the result reported by the use case. Failed results are ignored.
     * A [RuleOutcome.ShowRemoveViaDialog] selects the tab at its via index,
     * a [RuleOutcome.Block] hides the splash.
     */
    public static final Unit handleResult(ReviewNavigation navigation, Object result) {
        // Only a successful result is cast to RuleOutcome, so a failed result never reaches the
        // navigator.
        Object value = KotlinResults.successValueOrNull(result);
        if (value != null) {
            RuleOutcome outcome = (RuleOutcome) value;
            if (outcome instanceof RuleOutcome.ShowRemoveViaDialog) {
                navigation.applicationNavigator.openRemoveVia(((RuleOutcome.ShowRemoveViaDialog) outcome).getCurrentViaIndex());
            } else if (Intrinsics.areEqual(outcome, RuleOutcome.Block.INSTANCE)) {
                navigation.applicationNavigator.closeRemoveVia();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Updates the navigation information and handles the result with [handleResult].
     */
    public final void updateNavigation(CoroutineScope scope, NavigationInfo navigationInfo) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(navigationInfo, "navigationInfo");
        // handleResult is static, so the callback passes this instance explicitly. Navigation
        // happens only when the use case invokes the callback.
        updateNavigationInfoUseCase.invoke(scope, navigationInfo, result -> handleResult(this, result));
    }
}
