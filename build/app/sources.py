#!/usr/bin/env python3
"""Lays out the app's sources in target/src: src/main/java less the paths of build-excludes.txt, and stubs/java
(the stand-ins for outside code that can't be had here). Files are hard-linked where the file system allows."""
import os, shutil, sys

root, target = sys.argv[1], sys.argv[2]
main = os.path.join(root, 'src', 'main', 'java')
with open(os.path.join(root, 'build-excludes.txt')) as f:
    excluded = {l.strip() for l in f if l.strip() and not l.startswith('#')}
out = os.path.join(target, 'src')
shutil.rmtree(out, ignore_errors=True)

def lay(base, skip):
    for d, _, files in os.walk(base):
        for name in files:
            rel = os.path.relpath(os.path.join(d, name), base)
            if rel in skip or not name.endswith(('.java', '.kt')):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            try:
                os.link(os.path.join(d, name), dest)
            except OSError:
                shutil.copyfile(os.path.join(d, name), dest)

lay(main, excluded)
lay(os.path.join(root, 'stubs', 'java'), set())
