package scheduling;

import factory.InstanceFactory;

/** Schedules work; held through a source that gives the scheduler to use. */
public interface Scheduler extends InstanceFactory {
}
