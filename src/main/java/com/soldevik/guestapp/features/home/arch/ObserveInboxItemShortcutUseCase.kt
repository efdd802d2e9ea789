package com.soldevik.guestapp.features.home.arch

import com.soldevik.interactor.FlowUseCase
import com.soldevik.stickycomponent.StickyComponent

/**
 * Emits the sticky component to offer as the inbox shortcut; takes no parameters.
 */
interface ObserveInboxItemShortcutUseCase : FlowUseCase<StickyComponent, Unit>
