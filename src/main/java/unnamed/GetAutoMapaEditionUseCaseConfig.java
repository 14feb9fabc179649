/*
 * Immutable value holder that bundles an EditionRule, an AutoMapaEditionRepository and a
 * CoroutineDispatcher, with equals, hashCode and toString based on all three fields. The
 * constructor rejects null for each argument, so hashCode can call hashCode on every field without
 * a null check.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class GetAutoMapaEditionUseCaseConfig {

    public final EditionRule rule;

    public final AutoMapaEditionRepository repository;

    public final CoroutineDispatcher dispatcher;

    public GetAutoMapaEditionUseCaseConfig(EditionRule rule, AutoMapaEditionRepository repository, CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(rule, "rule");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.rule = rule;
        this.repository = repository;
        this.dispatcher = dispatcher;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetAutoMapaEditionUseCaseConfig)) {
            return false;
        }

        // The class is final, so the instanceof check above admits only this exact type. The
        // fields are then compared in declaration order, and the first mismatch returns false.
        GetAutoMapaEditionUseCaseConfig config = (GetAutoMapaEditionUseCaseConfig)o;
        if (!Intrinsics.areEqual(this.rule, config.rule)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.repository, config.repository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dispatcher, config.dispatcher)) {
            return false;
        }

        return true;
    }

    public final CoroutineDispatcher getDispatcher() {
        return this.dispatcher;
    }

    public final AutoMapaEditionRepository getRepository() {
        return this.repository;
    }

    /**
     * Combines the field hashes with the multiplier 31, in the same order that equals checks them.
     * For field hashes 1, 2 and 3 the result is (1*31+2)*31+3 = 1026.
     */
    public int hashCode() {
        return ((this.rule.hashCode() * 31) + this.repository.hashCode()) * 31 + this.dispatcher.hashCode();
    }

    public final EditionRule getRule() {
        return this.rule;
    }

    public String toString() {
        EditionRule rule = this.rule;
        AutoMapaEditionRepository repository = this.repository;
        CoroutineDispatcher dispatcher = this.dispatcher;
        // Produces text such as GetAutoMapaEditionUseCaseConfig(rule=..., repository=...,
        // dispatcher=...), using each field's own toString.
        return "GetAutoMapaEditionUseCaseConfig(" +
                "rule=" + rule + ", " +
                "repository=" + repository + ", " +
                "dispatcher=" + dispatcher +
                ")";
    }

}
