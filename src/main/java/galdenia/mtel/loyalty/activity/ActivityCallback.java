package galdenia.mtel.loyalty.activity;

/**
 * 標記介面，無任何成員
 */
public interface ActivityCallback {
}
