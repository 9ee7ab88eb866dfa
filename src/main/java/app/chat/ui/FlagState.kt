/*
 * Holds one mutable Boolean so that holders can share it and change it by reference.
 */
package app.chat.ui

class FlagState(var value: Boolean)
