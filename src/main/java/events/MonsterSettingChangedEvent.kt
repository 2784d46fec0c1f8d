package events

/** Posted on the EventBus when the monster settings were changed. */
class MonsterSettingChangedEvent
