package app.viewmodel;

import app.databinding.ElsaLiaBinding;

/**
 * Factory contract taking a model class and a binding reference, returning another factory.
 */
public interface ModelFactory {
    ModelFactory create(Class modelClass, ElsaLiaBinding reference);
}
