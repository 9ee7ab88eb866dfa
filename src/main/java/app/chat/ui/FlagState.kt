package app.chat.ui

/**
 * Holds one mutable flag that can be passed around and changed by reference.
 */
internal class FlagState(var isFlag: Boolean)
