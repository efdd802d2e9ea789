package com.soldevik.inbox.arch

import com.soldevik.interactor.NoResultUseCase

/**
 * No results will be returned but there are exceptions,
 * see [FetchNextInboxPageException]
 */
interface FetchNextInboxPageUseCase : NoResultUseCase<Unit>
