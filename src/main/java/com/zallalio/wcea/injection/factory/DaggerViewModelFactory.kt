/*
 * Creates ViewModels from a Dagger multibound map of ViewModel class to Provider, and returns
 * whatever instance the matching provider supplies on each create call.
 */
package com.zallalio.wcea.injection.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class DaggerViewModelFactory @Inject constructor(
    private val viewModelsMap: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        // With no exact key, it falls back to the first entry whose key is a subclass of the
        // requested class; with no match at all it throws.
        val provider = viewModelsMap[modelClass] ?: viewModelsMap.entries.firstOrNull {
            modelClass.isAssignableFrom(it.key)
        }?.value ?: throw IllegalArgumentException("unknown model class $modelClass")
        try
        {
            return provider.get() as T
        } catch (e: Exception)
        {
            throw RuntimeException(e)
        }

    }
}
