package com.calbeza.component.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.calbeza.component.interfaces.UiEventReceiver;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The base of the component dialogs: a DialogFragment over a view binding, with the model of its
 * arguments in dialogControl. The binding is inflated by injectLayout, which by default calls the
 * static inflate(LayoutInflater, ViewGroup, boolean) of the binding class the subclass names.
 */
public abstract class BaseFragment<V extends ViewBinding> extends DialogFragment implements UiEventReceiver {

    private V binding;
    private final DialogControl dialogControl = new DialogControl();

    public V getBinding() {
        return binding;
    }

    public DialogControl getDialogControl() {
        return dialogControl;
    }

    @SuppressWarnings("unchecked")
    public V injectLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Class<V> bindingClass = (Class<V>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            return (V) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass, e);
        }
    }

    /**
     * Shown through the presentation layer's showFragment, the dialog adds itself under its class
     * name, as DialogFragment.show does.
     */
    @Override
    public FragmentTransaction getShowFragmentTransaction(FragmentTransaction ft) {
        return ft.add(this, getClass().getCanonicalName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogControl.initArgs(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = injectLayout(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dialogControl.onViewCreated();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        dialogControl.onDestroy();
        super.onDestroy();
    }
}
