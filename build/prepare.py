#!/usr/bin/env python3
"""Build step run by Maven in initialize: puts each AAR's classes on the class path, links the app's and
the AARs' resources with Debian's aapt (v1), writes an R class per library package and BuildConfig, copies the sources
that are in the build (all but those in build/excluded.txt) and writes Robolectric's test config."""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
framework = '/usr/share/android-framework-res/framework-res.apk'


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with z.open(name) as jar_file:
                    data = jar_file.read()
                tmp = os.path.join(target, 'tmp.jar')
                with open(tmp, 'wb') as f:
                    f.write(data)
                with zipfile.ZipFile(tmp) as jar:
                    for entry in jar.namelist():
                        if entry.endswith('/') or entry.startswith('META-INF/') and entry.endswith(('.SF', '.RSA', '.DSA')):
                            continue
                        out = os.path.join(dest, entry)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, 'wb') as f:
                            f.write(jar.read(entry))


def fix_values(text, macros):
    text = re.sub(r'<macro name="([^"]+)">([^<]*)</macro>\s*', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    return text


def unpack_res(aar, dest, macros):
    pkg, rtxt = None, None
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'AndroidManifest.xml':
                pkg = re.search(r'package="([^"]+)"', z.read(name).decode()).group(1)
            elif name == 'R.txt':
                rtxt = z.read(name).decode()
            elif name.startswith('res/') and not name.endswith('/'):
                folder = name.split('/')[1]
                version = re.search(r'-v(\d+)$', folder)
                if version and int(version.group(1)) >= 30:
                    continue
                data = z.read(name)
                if name.endswith('.xml'):
                    text = data.decode('utf-8')
                    text = '\n'.join(l for l in text.split('\n') if 'android:lStar' not in l)
                    for macro, value in macros.items():
                        text = text.replace('@macro/' + macro + '<', value + '<').replace('@macro/' + macro + '"', value + '"')
                    if folder.startswith('values'):
                        text = fix_values(text, macros)
                    else:
                        text = re.sub(r'"@id/', '"@+id/', text)
                    data = text.encode('utf-8')
                out = os.path.join(dest, name)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, 'wb') as f:
                    f.write(data)
    return pkg, rtxt


def collect_macros(aars):
    macros = {}
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name.startswith('res/values') and name.endswith('.xml'):
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(name).decode('utf-8')):
                        macros[m.group(1)] = m.group(2).strip()
    return macros


def write_r(pkg, rtxt, symbols, gen):
    classes = {}
    for line in rtxt.splitlines():
        parts = line.split(' ', 3)
        if len(parts) < 3:
            continue
        kind, rtype, name = parts[0], parts[1], parts[2]
        value = symbols.get((rtype, name))
        if value is None:
            if kind == 'int[]':
                value = '{ }'
            elif rtype == 'styleable' and name == 'ColorStateListItem_android_lStar':
                value = symbols.get(('styleable', 'ColorStateListItem_lStar'), '0')
            else:
                value = '0'
        classes.setdefault(rtype, {})[name] = (kind, value)
    lines = ['package %s;' % pkg, '', 'public final class R {']
    for rtype, members in sorted(classes.items()):
        lines.append('  public static final class %s {' % rtype)
        for name, (kind, value) in members.items():
            lines.append('    public static %s %s = %s;' % (kind, name, value))
        lines.append('  }')
    lines.append('}')
    out = os.path.join(gen, pkg.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w') as f:
        f.write('\n'.join(lines) + '\n')


def copy_sources():
    excluded = set()
    listing = os.path.join(base, 'build', 'excluded.txt')
    if os.path.exists(listing):
        for line in open(listing):
            line = line.split('#')[0].strip()
            if line:
                excluded.update(os.path.relpath(p, base) for p in glob.glob(os.path.join(base, line), recursive=True))
    dest = os.path.join(target, 'src-main')
    shutil.rmtree(dest, ignore_errors=True)
    for root in ('src/main/java', 'stubs'):
        for path in glob.glob(os.path.join(base, root, '**', '*'), recursive=True):
            rel = os.path.relpath(path, base)
            if os.path.isdir(path) or rel in excluded:
                continue
            out = os.path.join(dest, os.path.relpath(path, os.path.join(base, root)))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy(path, out)


def main():
    aars = sorted(glob.glob(os.path.join(target, 'aars', '*.aar')))
    names = {os.path.basename(a) for a in aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(target, 'aars-test', '*.aar'))) if os.path.basename(a) not in names]
    for aar in aars:
        unpack_classes(aar, os.path.join(target, 'classes'))
    for aar in test_aars:
        unpack_classes(aar, os.path.join(target, 'test-classes'))

    macros = collect_macros(aars)
    res_dirs, libraries = [], []
    for aar in aars:
        dest = os.path.join(target, 'aar-res', os.path.basename(aar)[:-4])
        shutil.rmtree(dest, ignore_errors=True)
        pkg, rtxt = unpack_res(aar, dest, macros)
        if os.path.isdir(os.path.join(dest, 'res')):
            res_dirs.append(os.path.join(dest, 'res'))
        if pkg and rtxt:
            libraries.append((pkg, rtxt))

    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    symbols_dir = os.path.join(target, 'r-symbols')
    os.makedirs(gen, exist_ok=True)
    os.makedirs(symbols_dir, exist_ok=True)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-S', os.path.join(base, 'src/main/res')]
    for d in res_dirs:
        command += ['-S', d]
    if os.path.isdir(os.path.join(base, 'src/main/assets')):
        command += ['-A', os.path.join(base, 'src/main/assets')]
    command += ['-I', framework, '-J', gen, '--output-text-symbols', symbols_dir,
                '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(command, check=True)

    symbols = {}
    for line in open(os.path.join(symbols_dir, 'R.txt')):
        parts = line.rstrip('\n').split(' ', 3)
        symbols[(parts[1], parts[2])] = parts[3]
    merged = {}
    for pkg, rtxt in libraries:
        if pkg != 'com.cydatro':
            merged[pkg] = merged.get(pkg, '') + '\n' + rtxt
    for pkg, rtxt in merged.items():
        write_r(pkg, rtxt, symbols, gen)

    with open(os.path.join(gen, 'com', 'cydatro', 'BuildConfig.java'), 'w') as f:
        f.write('package com.cydatro;\n\npublic final class BuildConfig {\n'
                '  public static final boolean DEBUG = false;\n'
                '  public static final String APPLICATION_ID = "com.cydatro";\n'
                '  public static final int VERSION_CODE = 392;\n'
                '  public static final String VERSION_NAME = "3.3.5";\n}\n')

    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(base, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        f.write('android_custom_package=com.cydatro\n')
    copy_sources()


main()
